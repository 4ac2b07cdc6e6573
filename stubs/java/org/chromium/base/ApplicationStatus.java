// Stand-in for the web engine's org.chromium.base.ApplicationStatus: getLastTrackedFocusedActivity()
// gives the last resumed activity, tracked through the application's activity callbacks (registered
// by init).
package org.chromium.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ApplicationStatus {
    private static Activity last;

    public static Activity getLastTrackedFocusedActivity() {
        return last;
    }

    public static void init(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { last = a; }
            public void onActivityStarted(Activity a) {}
            public void onActivityResumed(Activity a) { last = a; }
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            public void onActivityDestroyed(Activity a) { if (last == a) last = null; }
        });
    }
}
