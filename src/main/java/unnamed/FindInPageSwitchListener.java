/*
 * When a different tab is selected, moves the shared tab observer from the old tab to the new one
 * and sets the find page's state from the new tab.
 */
package unnamed;

import com.opera.android.bar.FindInPage;

public final class FindInPageSwitchListener extends TabModelObserver {
    final FindInPage page;
    final TabObserver2 tab;

    FindInPageSwitchListener(FindInPage page, TabObserver2 tab) {
        this.page = page;
        this.tab = tab;
    }

    @Override
    public final void onTabSelected(Tab2 oldTab, Tab2 newTab) {
        // The old tab may be null, for example on the first selection; the new tab must not be.
        if (oldTab != null) {
            oldTab.removeObserver(tab);
        }
        newTab.addObserver(tab);
        FindInPage.setPageState(this.page, newTab);
    }
}
