/*
 * DragTargetsController.hideControls hands this to the host's hideSnapshotThen, so the container
 * is hidden only after the snapshot.
 */
package unnamed;

import android.view.View;

/**
 * Sets the controls container to GONE.
 */
final class HideViewRunnable implements Runnable {

    final DragTargetsController owner;

    HideViewRunnable(DragTargetsController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.container.setVisibility(View.GONE);
    }
}
