package unnamed;

/**
 * Deletes a removed search engine from the database, off the main thread.
 */
public final class RemoveEngineTask implements Runnable {
    private final SearchEngineManager manager;
    private final SearchEngine engine;

    public RemoveEngineTask(SearchEngineManager manager, SearchEngine engine) {
        this.manager = manager;
        this.engine = engine;
    }

    @Override
    public void run() {
        manager.database.delete(engine);
    }
}
