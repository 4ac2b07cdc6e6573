/*
 * Stores the remote top-site result in the repository and notifies one listener, marking the
 * repository loaded on success and on failure.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

final class SnowResultCallback implements ResultCallback<List<TopSite>> {
    final SuggestionRepository repo;
    final Listener<List<SuggestionEntry>> listener;

    SnowResultCallback(SuggestionRepository repository, Listener<List<SuggestionEntry>> listener) {
        this.repo = repository;
        this.listener = listener;
    }

    @Override
    public final void onResult(List<TopSite> topSites) {
        repo.loaded = true;
        // A 0.0 floor keeps every site, because toSnowSuggestions filters only for a positive
        // floor.
        repo.resultsByType.put(SuggestionType.TOP_SITE_SNOW, SuggestionRepository.toSnowSuggestions(repo, topSites, 0.0));
        listener.onEvent(repo.resultsByType.get(SuggestionType.TOP_SITE_SNOW));
    }

    @Override
    public final void onError() {
        // On failure an empty list is cached and loaded is still set, so later requestTopSites
        // calls return that empty list without fetching.
        repo.loaded = true;
        repo.resultsByType.put(SuggestionType.TOP_SITE_SNOW, Collections.emptyList());
        listener.onEvent(repo.resultsByType.get(SuggestionType.TOP_SITE_SNOW));
    }
}
