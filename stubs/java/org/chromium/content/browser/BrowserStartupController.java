// Stand-in for the web engine's BrowserStartupController: there is no browser process to start, so
// startup completes as soon as the app runs it, and the waiting callbacks hear success. The app
// drives it through these obfuscated fields: a_2 waiting callbacks, b context, c startup begun,
// d startup done, e library process type.
package org.chromium.content.browser;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BrowserStartupController {
    public static final boolean $assertionsOff = !BrowserStartupController.class.desiredAssertionStatus();
    private static BrowserStartupController instance;

    public final List<StartupCallback> a_2 = new ArrayList<>();
    public final Context b;
    public boolean c;
    public boolean d;
    public final int e = 1;

    /** The callback of an asynchronous startup. */
    public interface StartupCallback {
        void onSuccess(boolean alreadyStarted);

        void onFailure();
    }

    private BrowserStartupController(Context context) {
        b = context;
    }

    public static BrowserStartupController a(Context context) {
        if (instance == null) instance = new BrowserStartupController(context.getApplicationContext());
        return instance;
    }

    /** a() and b(): the engine's switches for an asynchronous startup; it is always at once here. */
    public static void a() {
    }

    public static void b() {
    }

    /** Marks startup done and tells the waiting callbacks. */
    public void complete() {
        d = true;
        List<StartupCallback> callbacks = new ArrayList<>(a_2);
        a_2.clear();
        for (StartupCallback callback : callbacks) callback.onSuccess(false);
    }
}
