/*
 * Runnable that, when run, asks the FeedController to advance from the stored position by a step
 * the constructor always fixes at 1.
 */
package unnamed;

final class DelayedCallRunnable implements Runnable {
    final FeedController controller;
    final int position;
    final int step;

    DelayedCallRunnable(FeedController controller, int position) {
        this.controller = controller;
        this.position = position;
        this.step = 1;
    }

    @Override
    public final void run() {
        FeedController feedController = controller;
        FragmentHost fragmentHost = controller.host;
        feedController.advance(position, step);
    }
}
