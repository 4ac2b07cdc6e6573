/*
 * Placeholder tab that answers navigation queries from a stored TabHistory until a real Tab is
 * needed. getActiveTab builds that Tab from the tab factory and attaches the three listeners given
 * to the constructor. Every other query returns a fixed answer or reads the history's current
 * entry, and stop and dispose do nothing.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumTab;

/**
 * Stands in for a tab that has not been created yet. getNextTab is always null and canGoBack always
 * false, while url and title come from the held history's current entry.
 */
final class PendingTab implements TabHandle {
    private final TabHistory tabInfo;
    private final TabFactory tabHolder;
    private final TabListener navigationSource;
    private final TabAnimationListener referrerTarget;
    private final JsDialogHost pageSettings;

    PendingTab(TabHistory tabInfo, TabFactory tabHolder, TabListener navigationSource, TabAnimationListener referrerTarget, JsDialogHost pageSettings) {
        this.tabInfo = tabInfo;
        this.tabHolder = tabHolder;
        this.navigationSource = navigationSource;
        this.referrerTarget = referrerTarget;
        this.pageSettings = pageSettings;
    }

    @Override
    public final Tab getActiveTab() {
        // No Tab is cached, so each call creates a new tab and registers the observer, listener
        // and navigation handler on it again.
        ChromiumTab chromiumTab = tabHolder.tabFactory.createTab(false);
        Tab tab = new Tab(chromiumTab, tabInfo);
        tab.addObserver(navigationSource);
        tab.listener = referrerTarget;
        tab.navigationHandler = pageSettings;
        return tab;
    }

    @Override
    public final Tab getNextTab() {
        return null;
    }

    @Override
    public final String getUrl() {
        return tabInfo.getCurrentEntry().url;
    }

    @Override
    public final String getTitle() {
        return tabInfo.getCurrentEntry().title;
    }

    @Override
    public final TabHistory getEntry(int index) {
        // The index is ignored; the single held history is returned for any value.
        return tabInfo;
    }

    @Override
    public final String getOriginalUrl() {
        return "";
    }

    @Override
    public final boolean canGoForward() {
        return false;
    }

    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final boolean canGoBack() {
        return false;
    }

    @Override
    public final void dispose() {

    }

    @Override
    public final void setListener(BitmapSink listener) {
        // A bitmap is never produced here; the sink is told of failure at once.
        listener.fail();
    }

    @Override
    public final void stop() {

    }

    @Override
    public final int getCurrentIndex() {
        return AudioState.INACTIVE;
    }
}
