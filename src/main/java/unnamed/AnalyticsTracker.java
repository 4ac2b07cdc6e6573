/*
 * Receives tracking callbacks and forwards some of them to Appboy through one AppboyUserTracker,
 * either as custom user attributes or as named custom events. Every forward first checks that
 * Appboy is enabled, either directly or inside the tracker helper, so nothing is recorded while it
 * is disabled. Lifecycle, session and most content callbacks do nothing. Where events are logged,
 * their names are fixed strings, apart from the labels of rate-us reasons.
 */
package unnamed;

import com.opera.android.analytics.CustomEvent;

import java.util.Collection;
import java.util.Set;

public final class AnalyticsTracker implements TrackingListener {
    /**
     * Holds the lazily fetched Appboy instance shared by all forwards below.
     */
    private AppboyUserTracker userTracker = new AppboyUserTracker();

    @Override
    public final void start() {
    }

    @Override
    public final void onSession(BaseActivity activity) {
    }

    @Override
    public final void onSessionStarted(BaseActivity activity) {
    }

    @Override
    public final void onSessionPaused(BaseActivity activity) {
    }

    @Override
    public final void onSessionUpdated(BaseActivity activity) {
    }

    @Override
    public final void onSessionEnded(BaseActivity activity) {
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void onFlagEvent(String key, boolean value) {
        userTracker.setUserFlag(key, value);
    }

    @Override
    public final void onDetailedEvent(String campaign, String medium, String source, String branding) {
        // Writes four separate string attributes, one per argument.
        userTracker.setUserAttribute("UTM campaign", campaign);
        userTracker.setUserAttribute("UTM medium", medium);
        userTracker.setUserAttribute("UTM source", source);
        userTracker.setUserAttribute("Branding", branding);
    }

    @Override
    public final void onRefresh() {
        userTracker.logEvent("Opened Private Tab");
    }

    @Override
    public final void onMessage(String query) {
        // The query itself is not recorded; only the fact of a search is logged.
        userTracker.logEvent("Searched");
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
        if (userTracker.isAvailable()) {
            // Increments a counter attribute rather than setting a value, so repeated resumes
            // accumulate.
            userTracker.appboy.getCurrentUser().incrementCustomUserAttribute("Find in page");
        }
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        userTracker.setUserFlag("Sync enabled", enabled);
    }

    @Override
    public final void onVisibilityChanged(boolean state) {
        // There is one event name per state, so on and off switches are counted separately.
        if (state) {
            userTracker.logEvent("Turbo Switched On");
        } else {
            userTracker.logEvent("Turbo Switched Off");
        }
    }

    @Override
    public final void onSelectionChanged(Collection<Integer> ids) {
    }

    @Override
    public final void onSwipe(float saved, float used, int percentage) {
        if (userTracker.isAvailable()) {
            // Each attribute is guarded by its own availability check, and the used amount is not
            // recorded.
            userTracker.appboy.getCurrentUser().setCustomUserAttribute("Saved data", saved);
        }
        if (userTracker.isAvailable()) {
            userTracker.appboy.getCurrentUser().setCustomUserAttribute("Saved percentage", percentage);
        }
    }

    @Override
    public final void reset() {
        userTracker.logEvent("Saved page");
    }

    @Override
    public final void onLoad() {
        userTracker.logEvent("Shared with Social");
    }

    @Override
    public final void onNamedEvent(String eventName) {
    }

    @Override
    public final void onTimedEvent(String key, Long value) {
    }

    @Override
    public final void onCustomEvent(CustomEvent event) {
    }

    @Override
    public final void onOpen() {
    }

    @Override
    public final void onFocus() {
    }

    @Override
    public final void onEventData(Tab2 tab) {
    }

    @Override
    public final void onItemClick(FavoriteEventKey event) {
    }

    @Override
    public final void onKeyValue(String key, String value) {
    }

    @Override
    public final void onTextEvent(String serverName) {
        userTracker.setUserAttribute("News Server", serverName);
    }

    @Override
    public final void onBlur() {
    }

    @Override
    public final void onClose() {
    }

    @Override
    public final void onPageStateChanged(BinaryRecord record) {
    }

    @Override
    public final void onIndexChanged(int index) {
    }

    @Override
    public final void onUnload() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onCustomEventDone(CustomEvent event) {
    }

    @Override
    public final void onTabsChanged(Set<RateUsReason> acceptedReasons) {
        // Logs one event per accepted reason, named by its label. For example, two reasons log two
        // events.
        for (RateUsReason reason : acceptedReasons) {
            userTracker.logEvent(reason.label);
        }
        // An empty set logs a single dedicated event instead, so a submission with no reasons is
        // still recorded.
        if (acceptedReasons.isEmpty()) {
            userTracker.logEvent("Submitted Rate Us empty feedback");
        }
    }
}
