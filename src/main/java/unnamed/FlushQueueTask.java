/*
 * When run, sets the search engine manager's current engine back to its default engine.
 */
package unnamed;

final class FlushQueueTask implements Runnable {
    final OmnibarFocusCallback owner;

    FlushQueueTask(OmnibarFocusCallback omnibarFocusCallback) {
        owner = omnibarFocusCallback;
    }

    @Override
    public final void run() {
        SearchEngineManager manager = SearchEngineManager.instance;
        manager.setCurrentEngine(manager.getDefaultEngine());
    }
}
