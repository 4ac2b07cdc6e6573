package unnamed;

import android.view.View;

import com.opera.android.tabs.tabmenu.TabMenu;

/** Lets the add button be tapped again once the menu has hidden. */
public final class AddTabRunnable implements Runnable {
  public AddTabRunnable(TabMenu menu, View button) {
    this.menu = menu;
    this.button = button;
  }

  @Override
  public final void run() {
    button.setClickable(true);
  }

  final TabMenu menu;
  final View button;
}
