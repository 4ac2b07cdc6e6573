package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.bar.BottomNavigationBar;
import com.opera.android.tabs.tabmenu.TabMenu;

/**
 * The tab menu's presenter in the browser screen: a tab picked in the switcher becomes the current
 * tab and the menu closes onto it; the count button closes the menu onto the current tab. The
 * menu hides and shows the pages itself; as it hides, the classic layout's bottom bar, hidden
 * while the tabs were suspended, shows again.
 */
final class TabMenuPresenter implements SettingsListener {
    private final TabModel tabs;
    private final TabMenu menu;

    TabMenuPresenter(TabModel tabs, TabMenu menu) {
        this.tabs = tabs;
        this.menu = menu;
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHiding() {
        if (menu.getContext() instanceof BrowserActivity) {
            BottomNavigationBar bar = BrowserActivity.getBottomNavigationBar((BrowserActivity) menu.getContext());
            if (bar != null) {
                BottomNavigationBar.refresh(bar);
            }
        }
    }

    @Override
    public void selectTab(Tab2 tab) {
        tabs.setCurrentTab(tab);
        menu.requestHide(null);
    }

    @Override
    public void openPanel(TabMenu menu) {
        menu.requestHide(null);
    }
}
