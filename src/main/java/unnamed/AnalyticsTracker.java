package unnamed;

import com.opera.android.analytics.CustomEvent;

import java.util.Collection;
import java.util.Set;

/**
 * Only some callbacks reach Appboy. The empty ones record nothing.
 */
public final class AnalyticsTracker implements TrackingListener {
    private AppboyUserTracker userTracker = new AppboyUserTracker();

    @Override
    public final void onAppStart() {
    }

    @Override
    public final void onActivityCreated(BaseActivity activity) {
    }

    @Override
    public final void onActivityStarted(BaseActivity activity) {
    }

    @Override
    public final void onActivityResumed(BaseActivity activity) {
    }

    @Override
    public final void onActivityPaused(BaseActivity activity) {
    }

    @Override
    public final void onActivityStopped(BaseActivity activity) {
    }

    @Override
    public final void onBackground() {
    }

    @Override
    public final void trackSetting(String key, boolean value) {
        // The setting key is used directly as the attribute name.
        userTracker.setUserFlag(key, value);
    }

    @Override
    public final void trackCampaign(String str, String str2, String str3, String str4) {
        // Each of the four values becomes its own user attribute, overwriting the previous one.
        userTracker.setUserAttribute("UTM campaign", str);
        userTracker.setUserAttribute("UTM medium", str2);
        userTracker.setUserAttribute("UTM source", str3);
        userTracker.setUserAttribute("Branding", str4);
    }

    @Override
    public final void trackPrivateTab() {
        userTracker.logEvent("Opened Private Tab");
    }

    @Override
    public final void trackSearch(String query) {
        // Only the fact that a search happened is logged. The query text is not sent.
        userTracker.logEvent("Searched");
    }

    @Override
    public final void onSearchEngineSet() {
    }

    @Override
    public final void trackFindInPage() {
        // Increments a counter attribute instead of logging an event.
        if (userTracker.isAvailable()) {
            userTracker.appboy.getCurrentUser().incrementCustomUserAttribute("Find in page");
        }
    }

    @Override
    public final void trackSyncEnabled(boolean enabled) {
        userTracker.setUserFlag("Sync enabled", enabled);
    }

    @Override
    public final void trackTurbo(boolean state) {
        // On and off are logged as two distinct event names.
        if (state) {
            userTracker.logEvent("Turbo Switched On");
        } else {
            userTracker.logEvent("Turbo Switched Off");
        }
    }

    @Override
    public final void onSubscriptionsChanged(Collection<Integer> param1) {
    }

    @Override
    public final void trackDataSaved(float saved, float l, int percentage) {
        // Availability is checked again before each write. The second float argument is never
        // sent.
        if (userTracker.isAvailable()) {
            userTracker.appboy.getCurrentUser().setCustomUserAttribute("Saved data", saved);
        }
        if (userTracker.isAvailable()) {
            userTracker.appboy.getCurrentUser().setCustomUserAttribute("Saved percentage", percentage);
        }
    }

    @Override
    public final void trackSavedPage() {
        userTracker.logEvent("Saved page");
    }

    @Override
    public final void trackShared() {
        userTracker.logEvent("Shared with Social");
    }

    @Override
    public final void trackSiteBlocked(String param1) {
    }

    @Override
    public final void trackValue(String param1, Long param2) {
    }

    @Override
    public final void trackAnalyticsEvent(CustomEvent event) {
    }

    @Override
    public final void onBookmarkAdded() {
    }

    @Override
    public final void onHistoryCleared() {
    }

    @Override
    public final void trackTabOpened(Tab2 param1) {
    }

    @Override
    public final void onBrowserEvent(BrowserEvent event) {
    }

    @Override
    public final void trackUserAttr(String param1, String param2) {
    }

    @Override
    public final void trackNewsServer(String param1) {
        // The server name is stored as a user attribute.
        userTracker.setUserAttribute("News Server", param1);
    }

    @Override
    public final void onDownloadStarted() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onRecordUpdate(BinaryRecord record) {
    }

    @Override
    public final void trackProgressEvent(int param1) {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onCustomEventSent(CustomEvent event) {
    }

    @Override
    public final void trackRateUsFeedback(Set<RateUsReason> acceptedReasons) {
        // Logs one event per reason, named by its label. An empty set logs a single fallback event
        // instead.
        for (RateUsReason reason : acceptedReasons) {
            userTracker.logEvent(reason.label);
        }
        if (acceptedReasons.isEmpty()) {
            userTracker.logEvent("Submitted Rate Us empty feedback");
        }
    }
}
