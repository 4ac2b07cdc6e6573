/*
 * Posted to the repository handler to pass the loaded item list to the listener of the
 * LoadItemsTask that produced it.
 */
package unnamed;

import java.util.List;

final class DeliverItemsTask implements Runnable {
    final LoadItemsTask task;
    final List items;

    DeliverItemsTask(LoadItemsTask task, List items) {
        this.task = task;
        this.items = items;
    }

    @Override
    public final void run() {
        task.listener.onEvent(items);
    }
}
