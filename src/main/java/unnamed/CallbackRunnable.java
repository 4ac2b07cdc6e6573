package unnamed;

import com.opera.android.BrowserActivity;

final class CallbackRunnable implements Runnable {
    final BrowserActivity activity;

    CallbackRunnable(BrowserActivity browserActivity) {
        activity = browserActivity;
    }

    @Override
    public final void run() {
        // Hides the snapshot with nothing to run afterwards.
        activity.hideSnapshotThen(NoOp.NO_OP);
    }
}
