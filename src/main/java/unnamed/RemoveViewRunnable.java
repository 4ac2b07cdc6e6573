package unnamed;

import android.view.ViewGroup;
import com.opera.android.BrowserActivity;

final class RemoveViewRunnable implements Runnable {
    final BrowserActivity activity;

    RemoveViewRunnable(BrowserActivity browserActivity) {
        activity = browserActivity;
    }

    @Override
    public final void run() {
        ((ViewGroup) activity.snapshotView.getParent()).removeView(activity.snapshotView);
        BrowserActivity.access$5900(activity);
    }
}
