package unnamed;

import java.util.List;

/**
 * On the main thread: replaces the manager's engines with a freshly loaded list, makes the
 * default engine current and tells the listeners.
 */
final class EnginesLoadedRunnable implements Runnable {
    private final SearchEngineManager owner;
    private final List<SearchEngine> engines;

    EnginesLoadedRunnable(SearchEngineManager owner, List<SearchEngine> engines) {
        this.owner = owner;
        this.engines = engines;
    }

    @Override
    public void run() {
        owner.engines.clear();
        owner.engines.addAll(engines);
        SearchEngine engine = owner.getDefaultEngine();
        if (engine == null && !engines.isEmpty()) {
            engine = engines.get(0);
        }
        owner.setCurrentEngine(engine);
        owner.notifyListeners();
    }
}
