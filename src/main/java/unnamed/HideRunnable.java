package unnamed;

import android.view.View;

import com.opera.android.tabs.tabmenu.TabMenu;

/** Posted 250 ms after the menu hides: the selector's GL view goes invisible until the next show. */
public final class HideRunnable implements Runnable {
  public HideRunnable(TabMenu menu) {
    this.menu = menu;
  }

  @Override
  public final void run() {
    TabMenu.getTabSelector(menu).setVisibility(View.INVISIBLE);
  }

  final TabMenu menu;
}
