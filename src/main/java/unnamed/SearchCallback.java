/*
 * Handles a search query. It enables the action bar, then creates a new tab anchored at the
 * current one or uses the current tab. It runs the query there with the current engine's URL,
 * posts SearchPerformedEvent and logs the engine name to analytics.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumTab;

final class SearchCallback implements EventCallback {
    final BaseBrowserActivity activity;

    SearchCallback(BaseBrowserActivity browserActivity) {
        activity = browserActivity;
    }

    @Override
    public final void onEvent(String query, EngineSource source, boolean newTab) {
        activity.barController.setActionBarEnabled(true);
        Tab2 tab;
        if (newTab) {
            ChromiumTab chromiumTab =
                    activity.getBrowserFragment().hostHelper.createTab(false);
            tab = activity.getToolbarController().createTab(chromiumTab, TabOpenSource.SearchQuery);
            activity.tabManager.addTab(activity.tabManager.currentTab, tab, true);
        } else {
            tab = activity.getTabManager().currentTab;
        }
        SearchEngine engine = SearchEngineManager.instance.currentEngine;
        tab.search(SearchEngineEntry.create(engine.url, LazyDecodedString.of(query), source));
        EventBus.post(new SearchPerformedEvent());
        AppServices.getAnalytics().onMessage(engine.name);
    }
}
