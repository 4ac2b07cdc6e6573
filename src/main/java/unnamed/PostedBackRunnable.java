/*
 * Runnable posted to a Handler that calls the activity's back-press handling when it runs; the
 * relay is only stored.
 */
package unnamed;

import android.app.Activity;

final class PostedBackRunnable implements Runnable {
    final TabEventRelay relay;
    final Activity activity;

    PostedBackRunnable(TabEventRelay relay, Activity activity) {
        this.relay = relay;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onBackPressed();
    }
}
