package unnamed;

import com.opera.android.BrowserActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part for the area tests: starts the browser screen the way StartLauncher reaches it.
 * The news config load that the app starts is finished first with the main looper running (as the
 * EULA screen lets it finish on a device), since BrowserActivity waits for it on the main thread.
 */
final class BrowserStart {
    private BrowserStart() {
    }

    static ActivityController<BrowserActivity> start() throws InterruptedException {
        NewsFeedManager.getInstance().load(null);
        for (int i = 0; i < 3 && !NewsFeedManager.getInstance().loaded; i++) {
            AppStart.idleUntil(() -> NewsFeedManager.getInstance().loaded);
        }
        if (!NewsFeedManager.getInstance().loaded) {
            throw new AssertionError("the news hosts did not load");
        }
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        // The browser is set up after the first frame, once the engine has started.
        AppStart.idleUntil(() -> controller.get().tabManager.currentTab != null);
        return controller;
    }
}
