/*
 * Runnable that hands its task to the shared app executor instead of running it on the calling
 * thread.
 */
package unnamed;

import com.opera.android.PushedContentHandler;

public final class RunnableDispatcher implements Runnable {
    final Runnable task;
    final PushedContentHandler handler;

    public RunnableDispatcher(final PushedContentHandler handler, final Runnable runnable) {
        this.handler = handler;
        this.task = runnable;
    }

    @Override
    public final void run() {
        AppServices.getAppExecutors().executor.execute(this.task);
    }
}
