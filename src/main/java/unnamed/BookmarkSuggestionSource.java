/*
 * Suggestion source that answers with the top sites requested from the shared
 * SuggestionRepository.
 */
package unnamed;

import java.util.List;

public final class BookmarkSuggestionSource extends AbstractSuggestionSource {

    @Override
    final void load(Listener<List<SuggestionEntry>> listener) {
        SuggestionRepository.getInstance().requestTopSites(listener);
    }
}
