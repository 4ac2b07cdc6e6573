/*
 * Runnable posted by the query callback that clears the owner's pending delivery, then hands the
 * owner's query text and these suggestions to the listener.
 */
package unnamed;

import java.util.List;

/*package*/ final class DeferredSuggestionUpdate implements Runnable {
    final SuggestionQueryCallback callback;
    final List suggestions;

    DeferredSuggestionUpdate(SuggestionQueryCallback callback, List suggestions) {
        this.callback = callback;
        this.suggestions = suggestions;
    }

    @Override
    public void run() {
        callback.owner.pending = null;
        callback.owner.listener.setSuggestions(callback.owner.queryText, suggestions);
    }
}
