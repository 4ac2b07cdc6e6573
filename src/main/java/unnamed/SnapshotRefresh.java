/*
 * Posted from ControlsSnapshot.onGlobalLayout; while hidden, it recaptures the bitmap when none
 * exists or the view's width changed. A change in height alone does not recapture.
 */
package unnamed;

final class SnapshotRefresh implements Runnable {
    final ControlsSnapshot snapshot;

    SnapshotRefresh(ControlsSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public final void run() {
        if (this.snapshot.pendingRefresh && (this.snapshot.bitmap == null || this.snapshot.bitmap.getWidth() != this.snapshot.view.getWidth())) {
            this.snapshot.updateBitmap(true);
        }

    }
}
