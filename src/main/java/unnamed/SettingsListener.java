package unnamed;

import com.opera.android.tabs.tabmenu.TabMenu;

/** The tab menu's presenter: told when the menu is shown or hides, and asked to act on it. */
public interface SettingsListener {
  void onShown();

  void onHiding();

  void selectTab(Tab2 tab);

  void openPanel(TabMenu menu);
}
