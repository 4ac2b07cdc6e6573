package unnamed;

import com.opera.android.tabs.tabmenu.TabMenu;

/** Reopens the closed tab, if any, once the selector's pending events are done, and hides the menu. */
public final class ReopenTabRunnable implements Listener<Tab2> {
  public ReopenTabRunnable(TabMenu menu, ClosedTab closedTab) {
    this.menu = menu;
    this.closedTab = closedTab;
  }

  @Override
  public final void onEvent(Tab2 tab) {
    if (closedTab != null) {
      menu.tabManager.recentTabs.save();
      final NavigationParamsBuilder params = NavigationRequest.withUrl(closedTab.url);
      params.showsUi = true;
      params.postDataPolicy = BrowserFlag.YES;
      params.ownerState = TabOpenSource.Link;
      params.tabPosition = TabPlacement.AT_END;
      params.open();
    }
    menu.requestHide(null);
  }

  final TabMenu menu;
  final ClosedTab closedTab;
}
