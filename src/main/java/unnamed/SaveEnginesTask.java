package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stores the given engines again in their list order, so their positions follow it. Each engine
 * takes the id of its new row.
 */
final class SaveEnginesTask implements Runnable, Callable<Void> {
    private final SearchEngineManager owner;
    private final List<SearchEngine> engines;

    SaveEnginesTask(SearchEngineManager owner, List<SearchEngine> engines) {
        this.owner = owner;
        this.engines = new ArrayList<>(engines);
    }

    @Override
    public void run() {
        owner.database.runInTransaction(this);
    }

    @Override
    public Void call() {
        List<SearchEngineBuilder> builders = new ArrayList<>(engines.size());
        for (SearchEngine engine : engines) {
            owner.database.delete(engine);
            builders.add(new SearchEngineBuilder(engine.name, engine.url, engine.iconPath, engine.suggestUrl, engine.type));
        }
        List<SearchEngine> saved = owner.database.insertAll(builders);
        for (int i = 0; i < saved.size(); i++) {
            engines.get(i).id = saved.get(i).id;
        }
        return null;
    }
}
