package unnamed;

import java.util.concurrent.Callable;

/**
 * Stores one new search engine; the result carries the id that the database gave it.
 */
final class InsertEngineCallable implements Callable<SearchEngine> {
    private final SearchEngineManager owner;
    private final SearchEngineBuilder item;

    InsertEngineCallable(SearchEngineManager owner, SearchEngineBuilder item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public SearchEngine call() {
        return owner.database.insert(item);
    }
}
