/*
 * Runnable that clears the controller's pending task and, if the back stack is empty, seeds it
 * with the root folder and refreshes. It then registers the adapter as a provider listener.
 */
package unnamed;

final class StackRefreshTask implements Runnable {
    final BookmarksController controller;

    StackRefreshTask(BookmarksController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        BookmarksController.clearPendingTask(this.controller);
        if (this.controller.backStack.empty()) {
            this.controller.backStack.push(new ViewState(this.controller.provider.getRoot()));
            this.controller.refreshFolder();
        }
        // Runs whether or not the stack was empty, so the adapter is registered on every run.
        this.controller.provider.addListener(this.controller.adapter);
    }
}
