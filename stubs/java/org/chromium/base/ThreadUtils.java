// Stand-in for the web engine's org.chromium.base.ThreadUtils: the UI thread is the main looper.
package org.chromium.base;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /** Runs the task now on the UI thread, or posts it there from another thread. */
    public static void runOnUiThread(Runnable r) {
        if (runningOnUiThread()) r.run();
        else handler.post(r);
    }

    /** Asserts that the caller is on the UI thread. */
    public static void assertOnUiThread() {
        assert runningOnUiThread();
    }

    /** Whether the caller is on the UI thread. */
    public static boolean runningOnUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Posts the task to the UI thread. */
    public static void postOnUiThread(Runnable r) {
        handler.post(r);
    }
}
