/*
 * Tracking listener that forwards most calls to a delegate and uses SharedPreferences to decide
 * what to report. onSwipe stores data-saving figures locally instead of forwarding them. At
 * session start and end, syncPreferences forwards those figures only when they differ from the
 * copies stored under remote keys, reports install changes for a fixed set of packages as flag
 * events, and posts branding and news-server tasks. onSession, stop, onPageStateChanged and
 * onEventData do nothing.
 */
package unnamed;

import android.content.SharedPreferences;

import com.opera.android.analytics.CustomEvent;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class StatsTracker implements TrackingListener {
    private static final String SAVED_DATA = "Saved data";
    private static final String TOTAL_DATA = "Total data";
    private static final String SAVED_PERCENTAGE = "Saved percentage";

    /**
     * Package-visible so BrandingTask and NewsServerUpdateTask can read and write the same
     * preferences.
     */
    SharedPreferences prefs;

    private final TrackingListener delegate;

    public StatsTracker(TrackingListener delegate, SharedPreferences prefs) {
        this.delegate = delegate;
        this.prefs = prefs;
    }

    @Override
    public final void start() {
        delegate.start();
    }

    @Override
    public final void onSession(BaseActivity activity) {
    }

    @Override
    public final void onSessionStarted(BaseActivity activity) {
        // The delegate hears the session start before the sync, so its session is open when the
        // sync forwards events.
        delegate.onSessionStarted(activity);
        syncPreferences();
    }

    @Override
    public final void onSessionPaused(BaseActivity activity) {
        delegate.onSessionPaused(activity);
    }

    @Override
    public final void onSessionUpdated(BaseActivity activity) {
        delegate.onSessionUpdated(activity);
    }

    @Override
    public final void onSessionEnded(BaseActivity activity) {
        // The order is reversed from start, so pending stats and flags reach the delegate before
        // it ends the session.
        syncPreferences();
        delegate.onSessionEnded(activity);
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void onFlagEvent(String event, boolean value) {
        delegate.onFlagEvent(event, value);
    }

    @Override
    public final void onDetailedEvent(String name, String source, String medium, String network) {
        delegate.onDetailedEvent(name, source, medium, network);
    }

    @Override
    public final void onRefresh() {
        delegate.onRefresh();
    }

    @Override
    public final void onMessage(String name) {
        delegate.onMessage(name);
    }

    @Override
    public final void pause() {
        delegate.pause();
    }

    @Override
    public final void resume() {
        delegate.resume();
    }

    @Override
    public final void onEnabledChanged(boolean enable) {
        delegate.onEnabledChanged(enable);
    }

    @Override
    public final void onVisibilityChanged(boolean debug) {
        delegate.onVisibilityChanged(debug);
    }

    @Override
    public final void onSelectionChanged(Collection<Integer> newIds) {
        delegate.onSelectionChanged(newIds);
    }

    @Override
    public final void onSwipe(float saved, float used, int precent) {
        // Only stores the three values; the delegate receives them at the next syncPreferences, if
        // they differ from the last forwarded copy.
        prefs.edit()
                .putFloat(SAVED_DATA, saved)
                .putFloat(TOTAL_DATA, used)
                .putInt(SAVED_PERCENTAGE, precent)
                .apply();
    }

    @Override
    public final void reset() {
        delegate.reset();
    }

    @Override
    public final void onLoad() {
        delegate.onLoad();
    }

    @Override
    public final void onOpen() {
        delegate.onOpen();
    }

    @Override
    public final void onFocus() {
        delegate.onFocus();
    }

    @Override
    public final void onBlur() {
        delegate.onBlur();
    }

    @Override
    public final void onPageStateChanged(BinaryRecord record) {
    }

    @Override
    public final void onNamedEvent(String eventName) {
        delegate.onNamedEvent(eventName);
    }

    @Override
    public final void onCustomEvent(CustomEvent event) {
        delegate.onCustomEvent(event);
    }

    @Override
    public final void onTabsChanged(Set<RateUsReason> reasons) {
        delegate.onTabsChanged(reasons);
    }

    @Override
    public final void onTimedEvent(String key, Long value) {
        delegate.onTimedEvent(key, value);
    }

    @Override
    public final void onClose() {
        delegate.onClose();
    }

    @Override
    public final void onUnload() {
        delegate.onUnload();
    }

    @Override
    public final void onDestroy() {
        delegate.onDestroy();
    }

    @Override
    public final void onIndexChanged(int newLevel) {
        delegate.onIndexChanged(newLevel);
    }

    @Override
    public final void onItemClick(FavoriteEventKey event) {
        delegate.onItemClick(event);
    }

    @Override
    public final void onEventData(Tab2 currentTab) {
    }

    @Override
    public final void onCustomEventDone(CustomEvent event) {
        delegate.onCustomEventDone(event);
    }

    @Override
    public final void onKeyValue(String key, String value) {
        delegate.onKeyValue(key, value);
    }

    @Override
    public final void onTextEvent(String userId) {
        delegate.onTextEvent(userId);
    }

    private void syncPreferences() {
        // Forward data savings stats when they differ from the last reported values
        boolean needSync = readFloat(SAVED_DATA) != readFloat(remoteKey(SAVED_DATA))
                || readFloat(TOTAL_DATA) != readFloat(remoteKey(TOTAL_DATA))
                || readInt(SAVED_PERCENTAGE) != readInt(remoteKey(SAVED_PERCENTAGE));
        // Missing keys read as 0, so the first sync with nonzero stored stats always forwards. For
        // example, saved 1.5 with no remote key gives 1.5 != 0, so needSync is true.
        if (needSync) {
            delegate.onSwipe(readFloat(SAVED_DATA), readFloat(TOTAL_DATA),
                    readInt(SAVED_PERCENTAGE));
            // The remote copies are written after onSwipe, so the next sync forwards only if the
            // local values change again.
            prefs.edit()
                    .putFloat(remoteKey(SAVED_DATA), readFloat(SAVED_DATA))
                    .putFloat(remoteKey(TOTAL_DATA), readFloat(TOTAL_DATA))
                    .putInt(remoteKey(SAVED_PERCENTAGE), readInt(SAVED_PERCENTAGE))
                    .apply();
        }

        // Send installed applications to the delegate
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, String> entry : AppNames.APP_NAMES.entrySet()) {
            boolean installed = DeviceUtils.isPackageInstalled(entry.getKey());
            // A package is reported when it has no stored state yet or its install state changed.
            // For example, stored false with the package now installed reports true once. The
            // package name is the preference key, and the map value is the event name.
            if (!prefs.contains(entry.getKey()) || prefs.getBoolean(entry.getKey(), false) != installed) {
                editor.putBoolean(entry.getKey(), installed);
                onFlagEvent(entry.getValue(), installed);
            }
        }
        // A single apply commits every change made in the loop.
        editor.apply();

        // Send branding campaign information.
        String tag = "branding";
        // BrandingTask writes the branding key when it runs, so it keeps being posted only until
        // one run has happened.
        if (!prefs.contains(tag)) {
            InitGate.post(new BrandingTask(this), 2);
        }

        // Posted on every sync; the task itself reports only when the stored host differs from the
        // current one.
        InitGate.post(new NewsServerUpdateTask(this), 32);
    }

    /**
     * A missing key reads as 0.
     */
    private float readFloat(String key) {
        return prefs.getFloat(key, 0);
    }

    private int readInt(String key) {
        return prefs.getInt(key, 0);
    }

    /**
     * Builds the key under which the last forwarded value is kept; for example, "Saved data"
     * becomes "Remote value of: Saved data".
     */
    private static String remoteKey(String key) {
        return "Remote value of: " + key;
    }
}
