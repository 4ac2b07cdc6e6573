/*
 * Runs on the repository handler and hands the looked-up id, which is null when no row matched, to
 * the FindIdTask's listener.
 */
package unnamed;

final class DeliverIdTask implements Runnable {
    final FindIdTask task;
    final Long id;

    DeliverIdTask(FindIdTask task, Long id) {
        this.task = task;
        this.id = id;
    }

    @Override
    public final void run() {
        task.listener.onEvent(id);
    }
}
