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
    public final void onEvent(List<SuggestionEntry> _elements) {
        // Passes the list straight to the suggestion listener. A result that is not a List fails
        // the cast.
        List<SuggestionEntry> elements = _elements;
        listener.onResults(elements);
    }
}
