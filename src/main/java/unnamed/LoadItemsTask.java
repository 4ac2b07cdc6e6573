/*
 * Reads up to limit of the newest reading-list rows on the executor thread and posts them to the
 * handler, where DeliverItemsTask gives them to the listener.
 */
package unnamed;

import java.util.List;

final class LoadItemsTask implements Runnable {
    final ReadingListRepository repository;
    final int limit;
    final Listener listener;

    LoadItemsTask(ReadingListRepository repository, int limit, Listener listener) {
        this.repository = repository;
        this.limit = limit;
        this.listener = listener;
    }

    @Override
    public final void run() {
        List items = repository.database.loadItems(limit);
        repository.handler.post(new DeliverItemsTask(this, items));
    }
}
