// Stand-in for the web engine's ActivityWindowAndroid, under the name the app uses: the window of
// one activity, with the permission requests waiting for their results.
package unnamed;

import android.app.Activity;
import android.util.SparseArray;

import java.lang.ref.WeakReference;

import org.chromium.ui.base.WindowAndroid;

public class WindowHelper extends WindowAndroid {
    private final WeakReference<Activity> activityRef;
    public final SparseArray<WindowAndroid.PermissionCallback> permissionCallbacks = new SparseArray<>();
    private int nextRequestCode = 1000;

    public WindowHelper(Activity activity) {
        super(activity);
        activityRef = new WeakReference<>(activity);
    }

    /** Asks the activity for the permissions; its onRequestPermissionsResult hands the result on. */
    public void requestPermissions(String[] permissions, WindowAndroid.PermissionCallback callback) {
        Activity activity = activityRef.get();
        if (activity == null) {
            callback.onRequestPermissionsResult(permissions, new int[0]);
            return;
        }
        int requestCode = nextRequestCode++;
        permissionCallbacks.put(requestCode, callback);
        android.support.v4.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public WeakReference<Activity> getActivityRef() {
        return activityRef;
    }
}
