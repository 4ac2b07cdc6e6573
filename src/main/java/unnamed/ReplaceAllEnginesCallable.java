/*
 * Deletes every pushed and predefined row, then inserts the given builders; rows of the two
 * default types and user rows are left in place.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

final class ReplaceAllEnginesCallable implements Callable {
    final SearchEngineManager owner;
    final List engines;

    ReplaceAllEnginesCallable(SearchEngineManager searchEngineManager, List engineList) {
        owner = searchEngineManager;
        engines = engineList;
    }

    @Override
    public Object call() throws Exception {
        // SearchEngineManager.addEngines runs this through SearchEngineDatabase.runInTransaction,
        // so the deletes and inserts commit or roll back together.
        return replaceAllEngines();
    }

    private Void replaceAllEngines() throws Exception {
        owner.database.deleteBySource(SearchEngineType.PUSHED);
        owner.database.deleteBySource(SearchEngineType.PREDEFINED);
        owner.database.insertAll(engines);
        return null;
    }
}
