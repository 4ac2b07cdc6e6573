/*
 * Removes reading-list items on the executor: it deletes each stored file of the given ids, then
 * their rows, then posts an observer notification to the repository's handler.
 */
package unnamed;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;

final class DeleteItemsTask implements Runnable {
    final ReadingListRepository repository;
    final Collection ids;

    DeleteItemsTask(ReadingListRepository repository, Collection ids) {
        this.repository = repository;
        this.ids = ids;
    }

    @Override
    public final void run() {
        // Paths are read before the rows are deleted, because afterwards the query would find
        // nothing; a failed file delete is ignored.
        Iterator iterator = repository.database.getFilePaths(ids).iterator();

        while(iterator.hasNext()) {
            String filePath = (String) iterator.next();
            new File(filePath).delete();
        }

        repository.database.deleteByIds(ids);
        repository.handler.post(new NotifyObserversTask(repository));
    }
}
