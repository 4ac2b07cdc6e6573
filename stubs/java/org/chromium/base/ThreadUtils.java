// Stand-in for the web engine's org.chromium.base.ThreadUtils: the UI thread is the main looper.
// Member names are the ones the app calls.
package org.chromium.base;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /** Runs the task now on the UI thread, or posts it there from another thread. */
    public static void a(Runnable r) {
        if (b()) r.run();
        else handler.post(r);
    }

    /** Asserts that the caller is on the UI thread. */
    public static void a() {
        assert b();
    }

    /** Whether the caller is on the UI thread. */
    public static boolean b() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Posts the task to the UI thread. */
    public static void b(Runnable r) {
        handler.post(r);
    }
}
