/*
 * Once top-site loading has settled, merges the history and remote suggestions and hands the
 * merged list to every waiting listener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ReloadListener implements Listener<List<SuggestionEntry>> {
    final SuggestionRepository repo;

    public ReloadListener(SuggestionRepository repository) {
        repo = repository;
    }

    @Override
    public final void onEvent(List<SuggestionEntry> event) {
        // The incoming event list is not used. The merge reads both cached lists from
        // resultsByType, history first so its entries win on a shared host, and addUnique caps the
        // result at 22.
        if (repo.loaded && !repo.loading) {
            List<SuggestionEntry> compatibleRanks = new ArrayList<>();
            Set<String> uniqueValues = new HashSet<>();
            SuggestionRepository.addUnique(compatibleRanks, uniqueValues, repo.resultsByType.get(SuggestionType.TOP_SITE_HISTORY));
            SuggestionRepository.addUnique(compatibleRanks, uniqueValues, repo.resultsByType.get(SuggestionType.TOP_SITE_SNOW));
            Iterator<Listener<List<SuggestionEntry>>> initListener = repo.listeners.iterator();
            while (initListener.hasNext()) {
                Listener<List<SuggestionEntry>> hasNext = initListener.next();
                hasNext.onEvent(compatibleRanks);
            }
            // Clearing means each waiting listener is served once.
            repo.listeners.clear();
        }
    }
}
