package unnamed;

import android.view.ViewGroup;

final class RemoveViewRunnable implements Runnable {
    final BrowserActivity2 activity;

    RemoveViewRunnable(BrowserActivity2 browserActivity) {
        activity = browserActivity;
    }

    @Override
    public final void run() {
        ((ViewGroup) activity.snapshotView.getParent()).removeView(activity.snapshotView);
        activity.onSnapshotRemoved();
    }
}
