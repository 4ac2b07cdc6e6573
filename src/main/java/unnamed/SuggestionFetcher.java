package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Fetches a search engine's suggestions for typed text from its suggest address, which answers
 * with ["text", ["suggestion", ...]]. After the first send, queries are held back for a short
 * while, and while a request runs; the newest held-back query is sent when that ends. Answers
 * reach their callbacks on the main thread, unless a newer query replaced theirs.
 */
final class SuggestionFetcher {
    static final String[] EMPTY_RESULT = new String[0];
    private static final long THROTTLE_MS = 200;
    private static final Executor NETWORK = Executors.newSingleThreadExecutor();

    final Object lock = new Object();
    private final String suggestUrl;
    SuggestionRequest currentRequest;
    SuggestionRequest pendingRequest;
    int activeRequestCount;
    RequestState state = RequestState.INITIAL;
    private final Runnable timer = new Runnable() {
        @Override
        public void run() {
            synchronized (lock) {
                state = RequestState.READY;
                sendPending();
            }
        }
    };

    SuggestionFetcher(String suggestUrl) {
        this.suggestUrl = suggestUrl;
    }

    /** The suggest address for the text, or null when it can't be made. */
    URL buildUrl(String text) {
        try {
            String query = URLEncoder.encode(text, "UTF-8");
            return UrlUtils.toUrl(suggestUrl.replace("%s", query).replace("{searchTerms}", query));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /** Drops the held-back query, and the answer of the running one. */
    void cancelRequest() {
        pendingRequest = null;
        currentRequest = null;
    }

    /** Starts the hold-back time again, or only stops it when expired. */
    void resetTimer(boolean expired) {
        MainThread.cancel(timer);
        if (!expired) {
            MainThread.postDelayed(timer, THROTTLE_MS);
        }
    }

    void send(final SuggestionRequest request) {
        currentRequest = request;
        activeRequestCount++;
        NETWORK.execute(new Runnable() {
            @Override
            public void run() {
                final String[] result = fetch(request.url);
                MainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (lock) {
                            activeRequestCount--;
                            if (currentRequest == request) {
                                currentRequest = null;
                                request.callback.onStringsReady(result);
                            }
                            if (state != RequestState.THROTTLING) {
                                sendPending();
                            }
                        }
                    }
                });
            }
        });
    }

    private void sendPending() {
        if (pendingRequest != null && activeRequestCount <= 0) {
            SuggestionRequest request = pendingRequest;
            pendingRequest = null;
            send(request);
        }
    }

    private static String[] fetch(URL url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
                body.write(buffer, 0, n);
            }
            JSONArray suggestions = new JSONArray(body.toString("UTF-8")).getJSONArray(1);
            String[] result = new String[suggestions.length()];
            for (int i = 0; i < result.length; i++) {
                result[i] = suggestions.getString(i);
            }
            return result;
        } catch (IOException | JSONException | ClassCastException e) {
            return EMPTY_RESULT;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
