/*
 * Suggestion source that starts a remote search request and a top-sites load for one query. Both
 * feed a single SuggestionResultCollector, which waits for two answers and passes the merged list
 * through a SuggestionFilter to the listener. The collector is handed both to the loader's history
 * callback and to the repository's listener list.
 */
package unnamed;

import android.net.Uri;

final class SnowSuggestionProvider implements SuggestionSource {
    private SnowSuggestionProvider() {
    }

    /* synthetic */ SnowSuggestionProvider(byte b) {
        this();
    }

    @Override // unnamed.SuggestionSource
    public final void query(String text, boolean isIncognitoTab, SuggestionListener suggestionListener) {
        SuggestionResultCollector suggestionResultCollector = new SuggestionResultCollector(new SuggestionFilter(text, suggestionListener));
        SuggestionRepository singleton = SuggestionRepository.getInstance();
        SnowSuggestionLoader snowSuggestionLoader = singleton.suggestionLoader;
        HistoryResultCallback historyResultCallback = new HistoryResultCallback(singleton, suggestionResultCollector);
        // The server base comes from the app.server system property, with a built-in default. The
        // search path, app and device parameters, the query as q, and rows=5 are then added.
        Uri.Builder buildUpon = Uri.parse(System.getProperty("app.server", "https://suggest.example")).buildUpon();

        buildUpon.path("/" + SnowEndpoint.getPath(SnowEndpoint.SEARCH));
        AppInfo.appendAppParams(buildUpon);
        AppInfo.appendDeviceParams(buildUpon);
        buildUpon.appendQueryParameter("q", text);
        buildUpon.appendQueryParameter("rows", Integer.toString(5));
        snowSuggestionLoader.loadSuggestionsFor(AppInfo.toUri(buildUpon), historyResultCallback);

        singleton.listeners.add(suggestionResultCollector);

        // The loading flag is set before top sites are requested and loaded.
        singleton.loading = true;
        singleton.requestTopSites(new ReloadListener(singleton));
        singleton.loadTopSites(new TopSitesLoadListener(singleton));
    }
}
