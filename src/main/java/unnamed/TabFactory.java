/*
 * Creates Tabs from ChromiumTabs made by the ChromiumTabFactory, optionally opening a URL right
 * away through Tab.openUrl, which records it as the last URL; the title holder is only stored.
 */
package unnamed;

import com.opera.android.browser.Referrer;

public final class TabFactory {
    final TitleHolder titleHolder;
    final ChromiumTabFactory tabFactory;

    public TabFactory(TitleHolder titleHolder, ChromiumTabFactory tabFactory) {
        this.titleHolder = titleHolder;
        this.tabFactory = tabFactory;
    }

    public final Tab createTab(boolean privateMode) {
        return new Tab(tabFactory.createTab(privateMode));
    }

    public final Tab createTabWithUrl(boolean privateMode, String url, TabOpenSource source, Referrer referrer) {
        Tab tab = createTab(privateMode);
        tab.openUrl(url, referrer, source);
        return tab;
    }
}
