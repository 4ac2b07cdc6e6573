/*
 * Turns browser lifecycle, search, tab and page events into counters, data names, timestamps and
 * custom events sent through an AnalyticsServiceConnector. It keeps the Wi-Fi flag and tab maxima
 * in SharedPreferences. Setup has several steps: onSession posts a task that starts the reporter,
 * and start attaches tab observers, creates the URL visit listener and loads engine names.
 * Whichever of start or the reporter connection comes last calls reportLaunch while a launch is
 * still pending. The matchedSearchEngine and visitCounted flags are shared with UrlVisitedListener
 * so one search is not counted twice.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Message;

import com.opera.android.analytics.CustomEvent;
import com.opera.android.op.NativeURLVisitListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class SearchTracker implements TrackingListener {

    /**
     * Fallback engine title; its entry receives every title that has no entry of its own.
     */
    private static final String OTHER_ENGINES = "Others";

    /**
     * Cleared only by reportLaunch, and only after the launch task has been handed to the runner.
     */
    boolean pendingLaunch = true;
    String lastReferrer;
    /**
     * Set by onNamedEvent and read by onCustomEvent; cleared at each URL visit and by
     * resetCounters.
     */
    boolean matchedSearchEngine;
    /**
     * Allows only one search count until a non-cached visit or resetCounters clears it.
     */
    boolean visitCounted;
    /**
     * Read by LaunchTask when it runs, not when it is queued.
     */
    String restoredTabType, restoredPageType;

    private final SharedPreferences prefs;

    private NativeURLVisitListener urlVisitListener;
    BaseActivity webTab;
    /**
     * Attached to the tab controller in start so tab count changes store new maxima; the byte
     * argument only selects the package-private constructor.
     */
    private final PrefsApplier prefsApplyListener = new PrefsApplier(this, (byte) 0);
    /**
     * Maps an engine name to the data name sent for a search, formed as 5 followed by the name;
     * for example, Others becomes 5Others.
     */
    private final Map<String, String> searchTitleMap = new HashMap<>();
    /**
     * Set by onEventData; if it is already true when reportLaunch queues the launch task,
     * reportLaunch calls finish on the runner itself.
     */
    private boolean pendingFlush;
    /**
     * Regex-to-tag map for visited URLs; package-private so UrlVisitedListener can match against
     * it.
     */
    final Map<String, String> searchPatterns = new HashMap<>();
    /**
     * The same regexes as searchPatterns with each tag prefixed by i; matched in onNamedEvent.
     */
    private final Map<String, String> suggestionPatterns = new HashMap<>();
    /**
     * reportLaunch needs both this flag and reporter.bound. Whichever of start or
     * ReporterReadyListener.onConnected runs last triggers it.
     */
    boolean bootstrapDone = false;

    /**
     * Receives the launch task in reportLaunch; finish is called by onEventData or, if
     * pendingFlush is already set, by reportLaunch.
     */
    private final DeferredRunner launchTaskRunner = new DeferredRunner();
    /**
     * Times the SessionDuration section between onSessionStarted and onSessionEnded.
     */
    private final SectionTimer logger = new SectionTimer("OSPReporter");
    final AnalyticsServiceConnector reporter = new AnalyticsServiceConnector();

    public SearchTracker(SharedPreferences pref) {
        prefs = pref;
        reporter.connectionCallback = new ReporterReadyListener(this);
        // searchPatterns must be filled before copyWithPrefix runs, or suggestionPatterns would be
        // copied from an empty map.
        AnalyticsKeys.fillDefaultPatterns(searchPatterns);
        AnalyticsKeys.copyWithPrefix(suggestionPatterns, searchPatterns);
        // A search before start() (an intent the browser handles as it starts) counts as "Others".
        addEngine(OTHER_ENGINES);
    }

    private void addEngine(String name) {
        // Repeating a name overwrites the same entry, so duplicates are harmless.
        searchTitleMap.put(name, 5 + name);
    }

    private int readIntPref(int keyId) {
        // A missing key reads as 0, so the first tab count above 0 always counts as a new maximum.
        return prefs.getInt(AnalyticsKeys.getKey(keyId), 0);
    }

    /**
     * Checks only the Wi-Fi network type; a null NetworkInfo counts as not connected.
     */
    static boolean isWifiConnected() {
        final ConnectivityManager cm = (ConnectivityManager) AppServices.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    /**
     * Clears both search flags so counting starts over after each ping.
     */
    private void resetCounters() {
        matchedSearchEngine = false;
        visitCounted = false;
    }

    @Override
    public final void start() {
        // Observers are attached only when a tab controller exists, which needs onSession to have
        // set webTab first.
        if (webTab != null && webTab.getTabController() != null) {
            webTab.getTabController().addObserver(prefsApplyListener);
            webTab.getTabController().addTabObserver(new SearchReferrerListener(this));
        }
        urlVisitListener = new UrlVisitedListener(this);
        List<SearchEngine> engines = Collections.unmodifiableList(SearchEngineManager.instance.engines);
        // At most five engines get their own entry: eight engines give 5 and three give 3.
        // Searches on the rest fall back to Others in onMessage.
        int maxRecord = engines.size() < 5 ? engines.size() : 5;
        for (int i = 0; i < maxRecord; i++) {
            addEngine(engines.get(i).name);
        }
        // Set before the bound check, so if the reporter binds later, ReporterReadyListener sees
        // it and reports the launch.
        bootstrapDone = true;
        if (reporter.bound && pendingLaunch) {
            reportLaunch();
        }
    }

    @Override
    public final void onSession(BaseActivity activity) {
        this.webTab = activity;
        // The reporter is started through a posted SessionStartTask, and only while it is not yet
        // bound.
        if (!reporter.bound) {
            InitGate.post(new SessionStartTask(this), 1);
        }
    }

    /**
     * Counts every entry whose regex matches the whole URL, not just part of it, and sends that
     * entry's tag each time; a URL matching two regexes sends two tags and returns 2. Each pattern
     * is compiled again on every call.
     */
    final int matchPatterns(String url, Map<String, String> patterns) {
        int count = 0;
        for (Map.Entry<String, String> entry : patterns.entrySet()) {
            if (Pattern.compile(entry.getKey()).matcher(url).matches()) {
                reporter.sendDataName(entry.getValue());
                count++;
            }
        }
        return count;
    }

    /**
     * Sends a timestamp, then a sync, an update and a ping, and clears the search flags. The
     * launch event is built only when webTab is set and a launch is still pending.
     */
    final void reportLaunch() {
        reporter.sendLongValue(33, System.currentTimeMillis());
        reporter.sendDataSync();
        reporter.sendDataUpdate();
        reporter.sendPing();
        resetCounters();
        Activity activity = webTab;
        if (activity != null && pendingLaunch) {
            String action = activity.getIntent().getAction();
            Intent intent = activity.getIntent();
            // getCategories returns null when the intent has no categories, which is why the set
            // is created before the source is added.
            Set<String> categories = intent.getCategories();
            String source = intent.getStringExtra("org.opera.browser.webapp_source");
            if (source != null) {
                if (categories == null) {
                    categories = new HashSet<>();
                }
                categories.add(source);
            }
            launchTaskRunner.runOrQueue(new LaunchTask(this, action, categories));
            // onEventData's own finish happened before this task was queued, so finish is called
            // again here.
            if (pendingFlush) {
                launchTaskRunner.finish();
            }
            // Cleared only on this path; with no webTab the launch stays pending, so a later start
            // or connection tries again.
            pendingLaunch = false;
        }
    }

    @Override
    public final void onSessionStarted(BaseActivity activity) {
        // Starts the timer that onSessionEnded reads back.
        logger.startSection(AnalyticsKeys.getKey(1));
        reporter.sendIntPair(0, 1);
        // Records the Wi-Fi state at session start; editPrefs also adds any new tab maxima before
        // apply.
        editPrefs().putBoolean(AnalyticsKeys.getKey(9), isWifiConnected()).apply();
    }

    /**
     * Returns an editor that already holds any raised tab maxima, and the caller must apply it. A
     * maximum only rises: with 3 stored and 5 tabs open, 5 is stored and reported; with 2 open,
     * nothing changes.
     */
    final SharedPreferences.Editor editPrefs() {
        SharedPreferences.Editor editor = prefs.edit();
        if (webTab != null && webTab.getTabController() != null) {
            int value = webTab.getTabController().getTabCount();
            int value2 = webTab.getTabController().getTabCountBySide(true);
            if (readIntPref(10) < value) {
                editor.putInt(AnalyticsKeys.getKey(10), value);
                reporter.sendValueChange(10, value);
            }
            if (readIntPref(11) < value2) {
                editor.putInt(AnalyticsKeys.getKey(11), value2);
                reporter.sendValueChange(11, value2);
            }
        }
        return editor;
    }

    @Override
    public final void onSessionPaused(BaseActivity activity) {
    }

    @Override
    public final void onSessionUpdated(BaseActivity activity) {
    }

    @Override
    public final void onSessionEnded(BaseActivity activity) {
        // One timestamp is used for both sends so the two values agree.
        long currentTimeMillis = System.currentTimeMillis();
        reporter.sendLongValue(17, currentTimeMillis);
        reporter.sendLongValue(33, currentTimeMillis);
        // The section's return value is treated as milliseconds and truncated to seconds, so 90500
        // becomes 90.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(logger.endSection(AnalyticsKeys.getKey(1)));
        // Durations outside the int range are reported as zero
        reporter.sendLongValue(1, (long) (int) (seconds > Integer.MAX_VALUE || seconds < 0L ? 0L : seconds));
        // Sticky for the session: once any check has seen Wi-Fi, the flag stays true until
        // onSessionStarted writes it again.
        boolean wifiConnected = prefs.getBoolean(AnalyticsKeys.getKey(9), false) || isWifiConnected();
        reporter.sendFlag(wifiConnected);
        prefs.edit().putBoolean(AnalyticsKeys.getKey(9), wifiConnected).apply();
        // The sync, update and ping go out only when bound; the values above are passed to the
        // reporter either way.
        if (reporter.bound) {
            reporter.sendDataSync();
            reporter.sendDataUpdate();
            reporter.sendPing();
            resetCounters();
        }
    }

    @Override
    public final void stop() {
        reporter.stop();
    }

    @Override
    public final void onFlagEvent(String key, boolean enabled) {
    }

    @Override
    public final void onDetailedEvent(String first, String second, String third, String fourth) {
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onMessage(String title) {
        reporter.sendIntPair(2, 1);
        // A title without its own entry is sent as the Others data name, so every search is still
        // counted against some engine.
        if (searchTitleMap.containsKey(title)) {
            reporter.sendDataName(searchTitleMap.get(title));
        } else {
            reporter.sendDataName(searchTitleMap.get(OTHER_ENGINES));
        }
        // Goes through onCustomEventDone, which does not add the suggestion-match count that
        // onCustomEvent adds.
        onCustomEventDone(AnalyticsEvent.create("search").put("title", title).build());
    }

    @Override
    public final void pause() {
        reporter.sendIntPair(3, 1);
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
    }

    @Override
    public final void onVisibilityChanged(boolean enabled) {
    }

    @Override
    public final void onSelectionChanged(Collection<Integer> collection) {
    }

    @Override
    public final void onSwipe(float x, float y, int count) {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void onLoad() {
    }

    @Override
    public final void onOpen() {
        reporter.sendIntPair(4, 1);
    }

    @Override
    public final void onFocus() {
        reporter.sendIntPair(12, 1);
    }

    @Override
    public final void onBlur() {
        reporter.sendIntPair(32, 1);
    }

    @Override
    public final void onNamedEvent(String url) {
        // Stripped the same way as in UrlVisitedListener, so both match against the same form of
        // the URL.
        url = UrlUtils.stripWwwPrefix(url);
        // Set when at least one suggestion pattern matches.
        matchedSearchEngine = matchPatterns(url, suggestionPatterns) > 0;
    }

    @Override
    public final void onCustomEvent(CustomEvent customEvent) {
        // Uses the flag from the most recent onNamedEvent, until UrlVisitedListener clears it.
        if (matchedSearchEngine) {
            reporter.sendIntPair(18, 1);
        }
        reporter.sendCustomEvent(customEvent);
    }

    @Override
    public final void onTabsChanged(Set<RateUsReason> set) {
        // The set drops duplicate labels, and the array order follows HashSet iteration, so it is
        // not stable.
        Set<String> labels = new HashSet<>();
        for (RateUsReason reason : set) {
            labels.add(reason.label);
        }
        Message message = Message.obtain(null, 9);
        message.arg1 = 21;
        Bundle bundle = new Bundle();
        bundle.putStringArray("com.opera.android.browser.DATA_VALUE", labels.toArray(new String[labels.size()]));
        message.setData(bundle);
        reporter.sendMessage(message);
    }

    @Override
    public final void onTimedEvent(String s, Long value) {
        String name = AppInfo.sanitize(s);
        // Unboxing throws NullPointerException when value is null, so callers must pass a value.
        long longValue = value;
        Message message = Message.obtain(null, 8);
        message.arg1 = -2;
        Bundle bundle = new Bundle();
        bundle.putLong("com.opera.android.browser.DATA_VALUE", longValue);
        bundle.putString("com.opera.android.browser.DATA_NAME", name);
        message.setData(bundle);
        reporter.sendMessage(message);
    }

    @Override
    public final void onClose() {
        reporter.sendIntPair(28, 1);
    }

    @Override
    public final void onUnload() {
        reporter.sendIntPair(29, 1);
    }

    @Override
    public final void onDestroy() {
        reporter.sendIntPair(30, 1);
    }

    @Override
    public final void onIndexChanged(int value) {
        // Sends the given value, where most other counters send 1.
        reporter.sendIntPair(31, value);
    }

    @Override
    public final void onItemClick(FavoriteEventKey event) {
        // The data name is the event type's prefix followed by its key.
        reporter.sendDataName(event.type.getPrefix() + event.key);
    }

    @Override
    public final void onEventData(Tab2 tab) {
        restoredTabType = "web";
        // Set before finish, so a reportLaunch that queues the launch task later finishes the
        // runner again straight away.
        pendingFlush = true;
        launchTaskRunner.finish();
    }

    @Override
    public final void onCustomEventDone(CustomEvent customEvent) {
        reporter.sendCustomEvent(customEvent);
    }

    @Override
    public final void onKeyValue(String oldId, String newId) {
        CustomEvent an = AnalyticsEvent.create("news_device_id_changed")
                .put("old_news_id", oldId)
                .put("new_news_id", newId).build();
        onCustomEventDone(an);
    }

    @Override
    public final void onTextEvent(String value) {
    }

    @Override
    public final void onPageStateChanged(BinaryRecord record) {
        Settings2 ss = new Settings2();
        // Only SyncState records are encoded and sent; any other record produces no message.
        if (record instanceof SyncState) {
            ss.setSearch((SyncState) record);
            try {
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                new MetadataCodec(null);
                MetadataCodec.write(os, ss);
                byte[] bytes = os.toByteArray();
                Message message = Message.obtain(null, 10);
                Bundle bundle = new Bundle();
                bundle.putByteArray("com.opera.android.browser.DATA_VALUE", bytes);
                message.setData(bundle);
                reporter.sendMessage(message);
            } catch (IOException ignore) {
            }
        }
    }
}
