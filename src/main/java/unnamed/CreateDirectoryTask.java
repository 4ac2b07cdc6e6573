/*
 * Executor task that makes sure the repository's storage folder exists, creating a single
 * directory level when it is missing.
 */
package unnamed;

final class CreateDirectoryTask implements Runnable {
    final ReadingListRepository repository;

    CreateDirectoryTask(ReadingListRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void run() {
        ReadingListRepository repository = this.repository;
        if(!repository.directory.exists()) {
            repository.directory.mkdir();
        }

    }
}
