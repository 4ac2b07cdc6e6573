// Stand-in for the web engine's BrowserStartupController: there is no browser process to start, so
// startup completes as soon as the app runs it, and the waiting callbacks hear success.
package org.chromium.content.browser;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BrowserStartupController {
    public static final boolean ASSERTIONS_DISABLED = !BrowserStartupController.class.desiredAssertionStatus();
    private static BrowserStartupController instance;

    public final List<StartupCallback> asyncStartupCallbacks = new ArrayList<>();
    public final Context context;
    public boolean hasStartedInitializingBrowserProcess;
    public boolean startupDone;
    public final int libraryProcessType = 1;

    /** The callback of an asynchronous startup. */
    public interface StartupCallback {
        void onSuccess(boolean alreadyStarted);

        void onFailure();
    }

    private BrowserStartupController(Context context) {
        this.context = context;
    }

    public static BrowserStartupController get(Context context) {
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
        startupDone = true;
        List<StartupCallback> callbacks = new ArrayList<>(asyncStartupCallbacks);
        asyncStartupCallbacks.clear();
        for (StartupCallback callback : callbacks) callback.onSuccess(false);
    }
}
