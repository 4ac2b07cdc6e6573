/*
 * Posts, delays and cancels runnables on a Handler bound to the main looper, created when the
 * class loads, and checks whether the caller runs on that looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void init() {
    }

    public static void release() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean post(Runnable r) {
        return mainHandler.post(r);
    }

    public static boolean postDelayed(Runnable r, long delayMillis) {
        return mainHandler.postDelayed(r, delayMillis);
    }

    /**
     * Removes every pending post of this runnable.
     */
    public static void cancel(Runnable r) {
        mainHandler.removeCallbacks(r);
    }
}
