/*
 * Converts the history database's top sites into ranked history suggestions, stores them in the
 * repository under TOP_SITE_HISTORY and passes the stored list to the listener.
 */
package unnamed;

final class HistoryLoadTask implements Runnable {
    final SuggestionRepository repo;
    final Listener listener;

    HistoryLoadTask(SuggestionRepository repository, Listener listener) {
        this.repo = repository;
        this.listener = listener;
    }

    @Override
    public final void run() {
        repo.resultsByType.put(SuggestionType.TOP_SITE_HISTORY, SuggestionRepository.toHistorySuggestions(repo.historyLoader.getTopSites()));
        listener.onEvent(repo.resultsByType.get(SuggestionType.TOP_SITE_HISTORY));
    }
}
