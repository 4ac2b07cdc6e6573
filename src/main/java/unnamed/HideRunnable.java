package unnamed;

import com.opera.android.tabs.tabmenu.TabMenu;

/** Posted 250 ms after the menu hides: the selector's GL view goes invisible until the next show. */
public final class HideRunnable implements Runnable {
  public HideRunnable(TabMenu menu) {
    this.menu = menu;
  }

  @Override
  public final void run() {
    TabMenu.getTabSelector(menu).setVisibility(4);
  }

  final TabMenu menu;
}
