package unnamed;

import android.text.TextUtils;

import java.net.URL;
import java.util.Collections;

public final class SearchSuggestionSource implements SuggestionSource {

    public final InputState state = new InputState();

    private final SearchEngineManager provider;

    public SearchSuggestionSource(SearchEngineManager provider) {
        this.provider = provider;
    }

    @Override
    public final void query(String text, boolean isIncognitoTab, SuggestionListener listener) {
        // Internal URLs, and visible input the user has not edited yet, get an empty result
        // without any network request.
        if (UrlUtils.isInternalUrl(text) || (state.enabled && !state.textChanged)) {
            listener.onResults(Collections.<SuggestionEntry>emptyList());
            return;
        }
        boolean isUrlInput = UrlUtils.isUrlInput(text);
        SearchEngine engine = provider.getDefaultEngine();
        StringArrayCallback callback = new SuggestionResultCallback(this, isUrlInput, listener);
        // The fetcher is created once per engine and cached on it. An engine without a suggest URL
        // answers empty at once, as does no default engine (no engine list loaded or pushed yet).
        if (engine == null || engine.attachedIcon == null) {
            if (engine == null || TextUtils.isEmpty(engine.suggestUrl)) {
                callback.onStringsReady(new String[0]);
                return;
            }
            engine.attachedIcon = new SuggestionFetcher(engine.suggestUrl);
        }
        SuggestionFetcher fetcher = engine.attachedIcon;
        synchronized (fetcher.lock) {
            // Empty text, text over 256 characters, or text that yields no URL cancels any request
            // and answers with the empty result.
            if (!TextUtils.isEmpty(text) && text.length() <= 256) {
                URL url = fetcher.buildUrl(text);
                if (url != null) {
                    SuggestionRequest request = new SuggestionRequest(text, isIncognitoTab, callback, url);
                    // When an equal request is already current, this call returns without
                    // answering this listener.
                    if (fetcher.currentRequest != null && fetcher.currentRequest.equals(request)) {
                        return;
                    }
                    fetcher.cancelRequest();
                    // Send right away unless a request is running or throttling is active;
                    // otherwise keep it as the pending request.
                    if (fetcher.activeRequestCount <= 0 && fetcher.state != RequestState.THROTTLING) {
                        // The first send moves the state from INITIAL to THROTTLING, so later
                        // queries are kept as pending until the state changes.
                        if (fetcher.state == RequestState.INITIAL) {
                            fetcher.state = RequestState.THROTTLING;
                        }
                        fetcher.resetTimer(false);
                        fetcher.send(request);
                        return;
                    }
                    fetcher.pendingRequest = request;
                    fetcher.resetTimer(false);
                    return;
                }
            }
            fetcher.cancelRequest();
            callback.onStringsReady(SuggestionFetcher.EMPTY_RESULT);
        }
    }
}
