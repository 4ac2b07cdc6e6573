/*
 * Runnable that tells the controller's listener the data changed, then posts task on the given
 * handler to run 150 ms later (Handler.postDelayed takes milliseconds).
 */
package unnamed;

import android.os.Handler;

final class DelayedPostTask implements Runnable {
    final BookmarksController controller;
    final Handler handler;
    final Runnable task;

    DelayedPostTask(BookmarksController controller, Handler handler, Runnable runnable) {
        this.controller = controller;
        this.handler = handler;
        this.task = runnable;
    }

    @Override
    public final void run() {
        this.controller.listener.onDataChanged();
        this.handler.postDelayed(this.task, 150);
    }
}
