/*
 * Bundles an activity with a handler bound to the main looper and an initially empty list of
 * pending runnables; only the activity is passed in.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class ActivityTaskQueue {
    final Activity activity;
    final Handler handler = new Handler(Looper.getMainLooper());
    final List<Runnable> pending = new ArrayList<>();

    public ActivityTaskQueue(Activity activity) {
        this.activity = activity;
    }
}
