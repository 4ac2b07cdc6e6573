/*
 * Converts a fetched top-site list into suggestion entries for one listener without storing the
 * list in resultsByType; errors are ignored.
 */
package unnamed;

import java.util.List;

public final class HistoryResultCallback implements ResultCallback<List<TopSite>> {
    final SuggestionRepository repo;
    final Listener<List<SuggestionEntry>> listener;

    public HistoryResultCallback(SuggestionRepository repository, Listener<List<SuggestionEntry>> listener) {
        this.repo = repository;
        this.listener = listener;
    }

    @Override
    public final void onResult(List<TopSite> value) {
        // With a 0.1 floor, sites scoring below 0.1 are dropped. A NaN score compares false and is
        // kept.
        List<SuggestionEntry> sites = SuggestionRepository.toSnowSuggestions(repo, value, 0.1);
        listener.onEvent(sites);
    }

    @Override
    public final void onError() {
    }
}
