package unnamed;

import android.content.SharedPreferences;

import com.opera.android.analytics.CustomEvent;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Forwards most tracking calls to the delegate. It keeps data savings figures and installed-app
 * flags in prefs, and sends changes on resume and destroy.
 */
public final class StatsTracker implements TrackingListener {
    private static final String SAVED_DATA = "Saved data";
    private static final String TOTAL_DATA = "Total data";
    private static final String SAVED_PERCENTAGE = "Saved percentage";

    /**
     * Package-visible because BrandingTask and NewsServerUpdateTask read and write it.
     */
    SharedPreferences prefs;

    private final TrackingListener delegate;

    public StatsTracker(TrackingListener delegate, SharedPreferences prefs) {
        this.delegate = delegate;
        this.prefs = prefs;
    }

    @Override
    public final void flush() {
        delegate.flush();
    }

    /**
     * Not forwarded to the delegate, unlike the other lifecycle callbacks.
     */
    @Override
    public final void onActivityCreated(BaseActivity activity) {
    }

    @Override
    public final void onActivityResumed(BaseActivity activity) {
        delegate.onActivityResumed(activity);
        // Syncing after the delegate resumes means it can take the stored figures at once.
        syncPreferences();
    }

    @Override
    public final void onActivityPaused(BaseActivity activity) {
        delegate.onActivityPaused(activity);
    }

    @Override
    public final void onActivityStopped(BaseActivity activity) {
        delegate.onActivityStopped(activity);
    }

    @Override
    public final void onActivityDestroyed(BaseActivity activity) {
        // Syncing before the delegate is destroyed lets it still receive changed values.
        syncPreferences();
        delegate.onActivityDestroyed(activity);
    }

    /**
     * Not forwarded to the delegate.
     */
    @Override
    public final void close() {
    }

    @Override
    public final void trackFlag(String event, boolean value) {
        delegate.trackFlag(event, value);
    }

    @Override
    public final void trackCampaign(String name, String source, String medium, String network) {
        delegate.trackCampaign(name, source, medium, network);
    }

    @Override
    public final void clear() {
        delegate.clear();
    }

    @Override
    public final void trackName(String name) {
        delegate.trackName(name);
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
    public final void setEnabled(boolean enable) {
        delegate.setEnabled(enable);
    }

    @Override
    public final void setDebug(boolean debug) {
        delegate.setDebug(debug);
    }

    @Override
    public final void setIds(Collection<Integer> newIds) {
        delegate.setIds(newIds);
    }

    /**
     * Only stored locally. syncPreferences forwards the figures once they differ from the last
     * reported copies.
     */
    @Override
    public final void saveSavings(float saved, float used, int precent) {
        prefs.edit()
                .putFloat(SAVED_DATA, saved)
                .putFloat(TOTAL_DATA, used)
                .putInt(SAVED_PERCENTAGE, precent)
                .apply();
    }

    @Override
    public final void commit() {
        delegate.commit();
    }

    @Override
    public final void sync() {
        delegate.sync();
    }

    @Override
    public final void onForeground() {
        delegate.onForeground();
    }

    @Override
    public final void startSession() {
        delegate.startSession();
    }

    @Override
    public final void endSession() {
        delegate.endSession();
    }

    /**
     * Records are not forwarded.
     */
    @Override
    public final void onRecord(BinaryRecord record) {
    }

    @Override
    public final void trackEvent(String eventName) {
        delegate.trackEvent(eventName);
    }

    @Override
    public final void trackCustomEvent(CustomEvent event) {
        delegate.trackCustomEvent(event);
    }

    @Override
    public final void setReasons(Set<RateUsReason> reasons) {
        delegate.setReasons(reasons);
    }

    @Override
    public final void trackValue(String key, Long value) {
        delegate.trackValue(key, value);
    }

    @Override
    public final void enableReporting() {
        delegate.enableReporting();
    }

    @Override
    public final void disableReporting() {
        delegate.disableReporting();
    }

    @Override
    public final void refreshConfig() {
        delegate.refreshConfig();
    }

    @Override
    public final void setLevel(int newLevel) {
        delegate.setLevel(newLevel);
    }

    @Override
    public final void trackAnalytics(AnalyticsEvent2 event) {
        delegate.trackAnalytics(event);
    }

    /**
     * Tab changes are not forwarded.
     */
    @Override
    public final void onTabChanged(Tab2 currentTab) {
    }

    @Override
    public final void trackEventData(CustomEvent event) {
        delegate.trackEventData(event);
    }

    @Override
    public final void trackPair(String key, String value) {
        delegate.trackPair(key, value);
    }

    @Override
    public final void setUserId(String userId) {
        delegate.setUserId(userId);
    }

    private void syncPreferences() {
        // Forward data savings stats when they differ from the last reported values
        boolean needSync = readFloat(SAVED_DATA) != readFloat(remoteKey(SAVED_DATA))
                || readFloat(TOTAL_DATA) != readFloat(remoteKey(TOTAL_DATA))
                || readInt(SAVED_PERCENTAGE) != readInt(remoteKey(SAVED_PERCENTAGE));
        if (needSync) {
            // After forwarding, the figures are mirrored into the remote keys so the same values
            // are not sent again. Missing keys read as 0, so all-zero figures are never sent.
            delegate.saveSavings(readFloat(SAVED_DATA), readFloat(TOTAL_DATA),
                    readInt(SAVED_PERCENTAGE));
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
            // A flag is reported when an app is first seen or its installed state has changed. The
            // stored boolean stops repeats.
            if (!prefs.contains(entry.getKey()) || prefs.getBoolean(entry.getKey(), false) != installed) {
                editor.putBoolean(entry.getKey(), installed);
                trackFlag(entry.getValue(), installed);
            }
        }
        // One editor collects all the flags and is applied once after the loop.
        editor.apply();

        // Send branding campaign information.
        String tag = "branding";
        // BrandingTask writes this key itself, so the campaign is posted only while the key is
        // absent.
        if (!prefs.contains(tag)) {
            InitGate.post(new BrandingTask(this), 2);
        }

        // Posted on every sync. The task only reports when the host has changed.
        InitGate.post(new NewsServerUpdateTask(this), 32);
    }

    private float readFloat(String key) {
        return prefs.getFloat(key, 0);
    }

    private int readInt(String key) {
        return prefs.getInt(key, 0);
    }

    /**
     * The prefix keeps the reported copies apart from the live keys.
     */
    private static String remoteKey(String key) {
        return "Remote value of: " + key;
    }
}
