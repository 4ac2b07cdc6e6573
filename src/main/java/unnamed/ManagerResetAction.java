/*
 * Completion hook of a load. It marks the manager loaded, clears configSubject so awaitLoaded
 * stops blocking, and finishes the queued callbacks.
 */
package unnamed;

import rx.functions.Action0;

final class ManagerResetAction implements Action0 {

    final NewsFeedManager manager;

    ManagerResetAction(NewsFeedManager manager) {
        this.manager = manager;
    }

    @Override
    public final void call() {
        manager.loaded = true;
        manager.configSubject = null;
        manager.callbacks.finish();
    }
}
