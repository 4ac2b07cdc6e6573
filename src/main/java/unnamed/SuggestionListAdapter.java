/*
 * Bridges the generic Listener that AbstractSuggestionSource passes to load to a
 * SuggestionListener, handing each list unchanged to onResults.
 */
package unnamed;

import java.util.List;

final class SuggestionListAdapter implements Listener<List<SuggestionEntry>> {

    final AbstractSuggestionSource owner;
    final SuggestionListener listener;

    SuggestionListAdapter(AbstractSuggestionSource owner, SuggestionListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onEvent(List<SuggestionEntry> elements) {
        listener.onResults(elements);
    }
}
