/*
 * Each click calls the static TabMenu.switchTabMode with the menu given at construction and true.
 */
package unnamed;

import android.view.View;

import com.opera.android.tabs.tabmenu.TabMenu;

/** Shows the private tabs. */
public final class PrivateTabsClickListener implements View.OnClickListener {
  public PrivateTabsClickListener(TabMenu menu) {
    this.menu = menu;
  }

  @Override
  public final void onClick(View v) {
    TabMenu.switchTabMode(menu, true);
  }

  final TabMenu menu;
}
