// Stand-in for the web engine's org.chromium.ui.base.WindowAndroid: holds the context, the
// animation placeholder view and its running animators, the touch exploration state, and the
// intents started for a result. The native pointer is a handle made here.
package org.chromium.ui.base;

import android.animation.Animator;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.preference.PreferenceManager;
import android.util.SparseArray;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.TouchExplorationStateListener;

public class WindowAndroid {
    // Stand-in for the web engine's WindowAndroid.IntentCallback.
    public interface IntentCallback {
        void onIntentCompleted(WindowAndroid window, int resultCode, ContentResolver contentResolver, Intent data);
    }

    // Stand-in for the web engine's WindowAndroid.PermissionCallback.
    public interface PermissionCallback {
        void onRequestPermissionsResult(String[] permissions, int[] grantResults);
    }

    private static final Map<Long, WindowAndroid> byPointer = new HashMap<>();
    private static long nextPointer = 1;
    private static int nextRequestCode = 1000;

    private final Context context;
    private final WeakReference<Context> contextRef;
    private final SparseArray<IntentCallback> intentCallbacks = new SparseArray<>();
    public long nativeWindowAndroid;
    /** Animation placeholder view and the animators running on it */
    public View animationPlaceholderView;
    public final Set<Animator> animationsOverContent = new HashSet<>();
    public final AccessibilityManager accessibilityManager;
    public boolean isTouchExplorationEnabled;
    public TouchExplorationStateListener touchExplorationListener;

    public WindowAndroid(Context context) {
        this.context = context;
        contextRef = new WeakReference<>(context);
        accessibilityManager = getAccessibilityManager(context);
        synchronized (byPointer) {
            nativeWindowAndroid = nextPointer++;
            byPointer.put(nativeWindowAndroid, this);
        }
    }

    public static WindowAndroid fromPointer(long pointer) {
        synchronized (byPointer) {
            return byPointer.get(pointer);
        }
    }

    public static AccessibilityManager getAccessibilityManager(Context context) {
        return (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public static Activity activityFromContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public WeakReference<Context> getContext() {
        return contextRef;
    }

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public long getNativePointer() {
        return nativeWindowAndroid;
    }

    public void nativeDestroy(long pointer) {
        synchronized (byPointer) {
            byPointer.remove(pointer);
        }
        nativeWindowAndroid = 0L;
    }

    /** The placeholder view draws only while animations run or touch exploration is on. */
    public void refreshWillNotDraw() {
        if (animationPlaceholderView != null) animationPlaceholderView.setWillNotDraw(animationsOverContent.isEmpty() && !isTouchExplorationEnabled);
    }

    public boolean hasPermission(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    /** False once the user was asked and chose not to be asked again. */
    public boolean canRequestPermission(String permission) {
        Activity activity = activityFromContext(context);
        if (activity == null) return false;
        if (activity.shouldShowRequestPermissionRationale(permission)) return true;
        return !PreferenceManager.getDefaultSharedPreferences(context).getBoolean(getPrefKey(permission), false);
    }

    public String getPrefKey(String permission) {
        return "HasRequestedAndroidPermission::" + permission;
    }

    /** Starts the intent for a result; false when there is no activity to start it from. */
    public boolean showIntent(Intent intent, IntentCallback callback, Integer errorMessageId) {
        Activity activity = activityFromContext(context);
        if (activity == null) return false;
        int code = nextRequestCode++;
        intentCallbacks.put(code, callback);
        activity.startActivityForResult(intent, code);
        return true;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentCallback callback = intentCallbacks.get(requestCode);
        if (callback == null) return false;
        intentCallbacks.delete(requestCode);
        callback.onIntentCompleted(this, resultCode, context.getContentResolver(), data);
        return true;
    }
}
