/*
 * On each tab selection, reports a "screen_enter" analytics event with destination "web" and
 * web_type "private" or "normal", taken from the newly selected tab.
 */
package unnamed;

import com.opera.android.BrowserActivity;

final class ScreenEnterListener extends TabModelObserver {
    final BrowserActivity activity;


    @Override
    public final void onTabSelected(Tab2 previous, Tab2 current) {
        AppServices.getAnalytics().onCustomEvent(
                AnalyticsEvent.create("screen_enter").put("destination", "web")
                        .put("web_type", current.isPrivate() ? "private" : "normal").build());
    }

    ScreenEnterListener(BrowserActivity browserActivity) {
        activity = browserActivity;
    }
}
