/*
 * Looks up the id stored for a URL on the executor thread, then posts the result (null when
 * absent) through the handler, so the listener runs on the handler's thread.
 */
package unnamed;

final class FindIdTask implements Runnable {
    final ReadingListRepository repository;
    final String url;
    final Listener listener;

    FindIdTask(ReadingListRepository repository, String url, Listener listener) {
        this.repository = repository;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public final void run() {
        Long id = repository.database.findIdByUrl(url);
        repository.handler.post(new DeliverIdTask(this, id));
    }
}
