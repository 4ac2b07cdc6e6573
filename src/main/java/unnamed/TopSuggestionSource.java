/*
 * Suggestion source that answers with top sites loaded from the shared SuggestionRepository.
 */
package unnamed;

import java.util.List;

public final class TopSuggestionSource extends AbstractSuggestionSource {

    @Override
    final void load(Listener<List<SuggestionEntry>> listener) {
        SuggestionRepository.getInstance().loadTopSites(listener);
    }
}
