package unnamed;

import com.opera.android.tabs.tabmenu.TabMenu;

/** Opens a new tab once the selector's pending events are done, and hides the menu. */
public final class AddTabCallback implements Listener<Tab2> {
  public AddTabCallback(TabMenu menu) {
    this.menu = menu;
  }

  @Override
  public final void onEvent(Tab2 tab) {
    menu.tabManager.setCurrentTab(menu.tabManager.createDefaultTab());
    menu.requestHide(null);
  }

  final TabMenu menu;
}
