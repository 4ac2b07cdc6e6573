package unnamed;

import android.content.Intent;

import org.robolectric.android.controller.ActivityController;

/** The host's part for the area tests: starts the browser screen the way StartLauncher reaches it, as the launcher hands on. */
final class BrowserStart {
    private BrowserStart() {
    }

    static <T extends BaseBrowserActivity> ActivityController<T> start() {
        ActivityController<T> controller = AppStart.<T>browser(new Intent(Intent.ACTION_MAIN)).setup();
        // The browser is set up after the first frame, once the engine has started.
        AppStart.idleUntil(() -> controller.get().tabManager.currentTab != null);
        return controller;
    }
}
