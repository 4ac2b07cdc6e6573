/*
 * Removes the activity's snapshot view from its parent, which must not be null, then calls
 * onSnapshotRemoved.
 */
package unnamed;

import android.view.ViewGroup;

final class RemoveViewRunnable implements Runnable {
    final BaseBrowserActivity activity;

    RemoveViewRunnable(BaseBrowserActivity browserActivity) {
        activity = browserActivity;
    }

    @Override
    public final void run() {
        ((ViewGroup) activity.snapshotView.getParent()).removeView(activity.snapshotView);
        activity.onSnapshotRemoved();
    }
}
