/*
 * Runs after a toolbar layout pass; while the controls are shown it calls setHidden(false), which
 * leaves visibility alone but re-applies the content size and offsets.
 */
package unnamed;

final class PostLayoutCheck implements Runnable {
    final ViewLayoutListener listener;

    PostLayoutCheck(ViewLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (!this.listener.owner.owner.snapshot.pendingRefresh) {
            this.listener.owner.setHidden(false);
        }
    }
}
