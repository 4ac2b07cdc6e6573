package unnamed;

import com.opera.android.tabs.tabmenu.TabMenu;

/** Opens a new tab of the mode shown once the selector's pending events are done, and hides the menu. */
public final class AddTabCallback implements Listener<Tab2> {
  public AddTabCallback(TabMenu menu) {
    this.menu = menu;
  }

  @Override
  public final void onEvent(Tab2 tab) {
    TabModel model = menu.tabManager;
    model.addTab(model.currentTab, model.tabFactory.createTabFromDefaults(TabMenu.isPrivateMode(menu), TabOpenSource.TabUI), true);
    menu.requestHide(null);
  }

  final TabMenu menu;
}
