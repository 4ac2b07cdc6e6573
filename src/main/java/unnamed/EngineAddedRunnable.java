package unnamed;

/**
 * On the main thread: adds a newly stored engine to the manager's list and tells the listeners.
 */
final class EngineAddedRunnable implements Runnable {
    private final SearchEngineManager owner;
    private final SearchEngine engine;

    EngineAddedRunnable(SearchEngineManager owner, SearchEngine engine) {
        this.owner = owner;
        this.engine = engine;
    }

    @Override
    public void run() {
        owner.engines.add(engine);
        owner.notifyListeners();
    }
}
