/*
 * Fetches remote top-site lists through a queue that lets at most ten fetches run at once. Each
 * request becomes a UrlFetchTask wrapped in LoadCompletionCallback. processQueue starts one queued
 * task per call, and every enqueue and every completion calls it. So with twelve requests, ten
 * start and the last two wait for finishes.
 */
package unnamed;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Pair;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class SnowSuggestionLoader {
    private final SnowJsonParser parser = new SnowJsonParser();
    private final Queue<Pair<UrlFetchTask<?>, String>> pending = new LinkedList<>();
    /**
     * Free fetch slots. The count drops when processQueue starts a task and rises again in
     * LoadCompletionCallback.
     */
    int slots = 10;

    SnowSuggestionLoader() {
    }

    public final void loadSuggestions(ResultCallback<List<TopSite>> target) {
        // The server comes from the app.server system property when it is set; the path is
        // /ofa_top.
        Uri.Builder builder = Uri.parse(System.getProperty("app.server", "https://suggestions.example")).buildUpon();
        builder.path("/" + SnowEndpoint.getPath(SnowEndpoint.TOP));
        AppInfo.appendAppParams(builder);
        AppInfo.appendDeviceParams(builder);
        Uri suggestionsUri = AppInfo.toUri(builder);
        this.loadSuggestionsFor(suggestionsUri, target);
    }

    public final void loadSuggestionsFor(Uri uri, ResultCallback<List<TopSite>> uriResultCallback) {
        enqueue(uri, parser, uriResultCallback);
    }

    protected void enqueue(Uri uri, ByteParser<List<TopSite>> topSiteParser, ResultCallback<List<TopSite>> delegate) {
        UrlFetchTask<List<TopSite>> all = new UrlFetchTask<>("SnowSuggestionLoader", topSiteParser, new LoadCompletionCallback(this, delegate));
        pending.add(Pair.create(all, uri.toString()));
        processQueue();
    }

    // Starts the next queued request while a fetch slot is free.
    final void processQueue() {
        MainThread.init();
        if (slots > 0 && !pending.isEmpty()) {
            --slots;
            Pair<UrlFetchTask<?>, String> remaining = pending.poll();
            remaining.first.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, remaining.second);
        }
    }
}
