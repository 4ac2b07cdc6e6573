/*
 * Posted to the repository handler after deletes, inserts and image-path updates, so every
 * registered ReadingListObserver gets onChanged on the handler's thread, in the listener list's
 * iteration order.
 */
package unnamed;

import java.util.Iterator;

final class NotifyObserversTask implements Runnable {
    final ReadingListRepository repository;

    NotifyObserversTask(ReadingListRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void run() {
        Iterator iterator = repository.listeners.iterator();

        while(iterator.hasNext()) {
            ReadingListObserver observer = (ReadingListObserver) iterator.next();
            observer.onChanged();
        }

    }
}
