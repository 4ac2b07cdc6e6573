// Stand-in for the web engine's ActivityWindowAndroid, under the name the app uses: the window of
// one activity, with the permission requests waiting for their results.
package unnamed;

import android.app.Activity;
import android.util.SparseArray;

import java.lang.ref.WeakReference;

import org.chromium.ui.base.WindowAndroid;

public class WindowHelper extends WindowAndroid {
    private final WeakReference<Activity> activityRef;
    public final SparseArray<PermissionResultCallback> permissionCallbacks = new SparseArray<>();

    public WindowHelper(Activity activity) {
        super(activity);
        activityRef = new WeakReference<>(activity);
    }

    public WeakReference<Activity> getActivityRef() {
        return activityRef;
    }
}
