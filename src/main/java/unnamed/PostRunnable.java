/*
 * Runnable that posts a fresh PostEvent on the EventBus each time it runs.
 */
package unnamed;

final class PostRunnable implements Runnable {
    final Owner owner;

    PostRunnable(Owner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        EventBus.post(new PostEvent());
    }
}
