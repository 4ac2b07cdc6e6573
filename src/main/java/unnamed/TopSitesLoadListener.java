/*
 * Ends a pending load and, once remote results exist, merges history and remote suggestions for
 * all waiting listeners.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class TopSitesLoadListener implements Listener<List<SuggestionEntry>> {
    final SuggestionRepository repo;

    public TopSitesLoadListener(SuggestionRepository repository) {
        this.repo = repository;
    }

    @Override
    public final void onEvent(List<SuggestionEntry> updatedSuggestions) {
        // loading is cleared before the check, so the merge then runs exactly when loaded is true.
        repo.loading = false;
        if (repo.loaded && !repo.loading) {
            List<SuggestionEntry> combinedTopSuggestions = new ArrayList<>();
            Set<String> seenKeys = new HashSet<>();
            // History goes first, so on a shared host key the history entry is kept; addUnique
            // stops at 22 entries in total.
            SuggestionRepository.addUnique(combinedTopSuggestions, seenKeys, repo.resultsByType.get(SuggestionType.TOP_SITE_HISTORY));
            SuggestionRepository.addUnique(combinedTopSuggestions, seenKeys, repo.resultsByType.get(SuggestionType.TOP_SITE_SNOW));
            Iterator<Listener<List<SuggestionEntry>>> iterator = repo.listeners.iterator();
            while (iterator.hasNext()) {
                Listener<List<SuggestionEntry>> listener = iterator.next();
                listener.onEvent(combinedTopSuggestions);
            }
            // Each waiting listener is called once and then dropped.
            repo.listeners.clear();
        }
    }
}
