/*
 * Wraps a caller's callback so that each finished fetch, successful or failed, gives its slot back
 * to SnowSuggestionLoader.
 */
package unnamed;

import java.util.List;

// Forwards the result, then frees the fetch slot and starts the next queued request.
final class LoadCompletionCallback implements ResultCallback<List<TopSite>> {
    final SnowSuggestionLoader loader;
    final ResultCallback<List<TopSite>> delegate;

    LoadCompletionCallback(SnowSuggestionLoader suggestionLoader, ResultCallback<List<TopSite>> tDelegate) {
        this.loader = suggestionLoader;
        this.delegate = tDelegate;
    }

    @Override
    public final void onResult(List<TopSite> topSites) {
        this.delegate.onResult(topSites);
        // The delegate runs first. If it throws, the slot is not returned and processQueue is not
        // called.
        ++this.loader.slots;
        this.loader.processQueue();
    }

    @Override
    public final void onError() {
        delegate.onError();
        ++loader.slots;
        loader.processQueue();
    }
}
