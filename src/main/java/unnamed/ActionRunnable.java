/*
 * Runnable that calls HomescreenUtils.initialize with the activity's app component and a null
 * first argument.
 */
package unnamed;

import com.opera.android.BrowserActivity;

final class ActionRunnable implements Runnable {
    final BrowserActivity activity;

    ActionRunnable(BrowserActivity browserActivity) {
        activity = browserActivity;
    }

    @Override
    public final void run() {
        HomescreenUtils.initialize(null, activity.appComponent);
    }
}
