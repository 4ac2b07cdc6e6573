/*
 * Click listener holding one tab menu; every click switches that menu's tab mode with the flag set
 * to false.
 */
package unnamed;

import android.view.View;

import com.opera.android.tabs.tabmenu.TabMenu;

/** Shows the regular tabs. */
public final class RegularTabsClickListener implements View.OnClickListener {
  public RegularTabsClickListener(TabMenu menu) {
    this.menu = menu;
  }

  @Override
  public final void onClick(View v) {
    // The clicked view is not used.
    TabMenu.switchTabMode(menu, false);
  }

  final TabMenu menu;
}
