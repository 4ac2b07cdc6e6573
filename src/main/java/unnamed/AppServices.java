/*
 * Holds one lazily built instance of each app-wide service in static fields and hands it out from
 * getters that create it on first use and return the same object after that. All getters that
 * create a service, and all release methods, work under one lock, so two threads can't build two
 * instances. Release methods detach a service and null its field, so the next getter call builds a
 * new one. The context set by init is passed to most services and must be set before the first
 * getter that needs it. getSettings also upgrades stored preferences from older settings versions
 * the first time it runs.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.opera.android.OperaApplication;
import com.opera.android.op.HistoryManager;
import com.opera.android.utilities.DisplayUtil;

import java.io.File;
import java.util.ArrayList;

import org.chromium.base.CommandLine;

/**
 * Container of lazily created application-wide objects.
 */
public final class AppServices {

    /**
     * Set only by init and read by most getters to build their services, so those getters need
     * init to have run first.
     */
    private static Context context;
    private static AppboyManager appboyManager;
    private static AccountManager accountManager;
    private static SyncController syncController;
    private static SavedPagesManager savedPages;
    private static BookmarkManager bookmarkManager;
    private static ReadingModePrefs readingModePrefs;
    private static HistoryManager historyManager;
    private static AppExecutors appExecutors;
    private static SettingsManager settingsManager;
    private static TrackingListener trackingListener;
    private static GcmRegistrar gcmRegistrar;
    private static TargetMatcher targetMatcher;
    private static NetworkManager networkManager;

    /**
     * One monitor guards every lazily created field, so building one service waits until any other
     * service under construction is finished.
     */
    private static final Object lock = new Object();

    /**
     * Initialize AppServices with a context.
     */
    public static void init(Context context) {
        // Stored as passed; getSettings later casts it to OperaApplication, so it must be that
        // application instance.
        AppServices.context = context;
    }

    /**
     * Returns the context stored. The context stored here should be used only
     * as the last resort.
     */
    @Deprecated
    public static Context getContext() {
        return context;
    }

    /**
     * Saved pages are served by a FavoritesManager, built once and shared by all callers.
     */
    public static SavedPagesManager getSavedPages() {
        synchronized (lock) {
            if (savedPages == null) {
                savedPages = new FavoritesManager();
            }
            return savedPages;
        }
    }

    public static BookmarkManager getBookmarkManager() {
        synchronized (lock) {
            if (bookmarkManager == null) {
                // initialize runs inside the lock and only on the first call, so later callers
                // always get a manager that is already initialized.
                bookmarkManager = new OldBookmarkMigrationManager();
                // Given the app's context, it schedules the import of the legacy bookmarks.
                bookmarkManager.initialize(context);
            }
            return bookmarkManager;
        }
    }

    /**
     * Unlike the getters around it, this returns a new source on each call and caches nothing.
     */
    public static BookmarkFileSource getBookmarkSource() {
        return new AllBookmarksSource();
    }

    public static SyncController getSyncController() {
        synchronized (lock) {
            if (syncController == null) {
                // The controller's fields are filled in directly, and its observer starts watching
                // before any caller can get the controller.
                syncController = new SyncController();
                syncController.context = context;
                // Pushes that arrive while the app runs are read as soon as the file is written.
                syncController.observer = new PushFileObserver(syncController);
                syncController.observer.startWatching();
            }
            return syncController;
        }
    }

    public static AppExecutors getAppExecutors() {
        synchronized (lock) {
            if (appExecutors == null) {
                appExecutors = new AppExecutors();
            }
            return appExecutors;
        }
    }

    public static TrackingListener getAnalytics() {
        synchronized (lock) {
            if (trackingListener == null) {
                // Three trackers are combined. The first two keep their local attributes in
                // separate private preference files, so their stored values don't mix.
                ArrayList<TrackingListener> list = new ArrayList<>();

                list.add(new StatsTracker(
                        new AnalyticsTracker(),
                        context.getSharedPreferences("opera_appboy_local_attributes", Context.MODE_PRIVATE)));
                list.add(new SearchTracker(
                        context.getSharedPreferences("opera_osp_local_attributes", Context.MODE_PRIVATE)));
                list.add(new DefaultTracker());

                // The composite is cached, so the trackers and their preference files are set up
                // only on the first call.
                trackingListener = new CompositeListener(list, "ga_usage_statistics");
            }
            return trackingListener;
        }
    }

    public static GcmRegistrar getGcmRegistrar() {
        synchronized (lock) {
            // MainThread.init runs on every call, even when the registrar already exists, whereas
            // getSettings calls it only while building.
            MainThread.init();
            if (gcmRegistrar == null) {
                gcmRegistrar = new GcmRegistrar(context);
            }
            return gcmRegistrar;
        }
    }

    /** The settings as the settings provider serves them: each key with its Uri (an int value). */
    public static java.util.Map<String, Uri> getSettingDefinitions() {
        // Built fresh on each call and without the lock. The defaults are recreated from the
        // context, and each key gets a Uri built with the type "int".
        java.util.Map<String, Uri> definitions = new java.util.HashMap<>();
        for (String key : SettingsManager.createDefaults(context).keySet()) {
            definitions.put(key, com.opera.android.settings.UserSettingsContentProvider.buildUri(context, key, "int"));
        }
        return definitions;
    }

    public static NetworkManager getNetworkManager() {
        synchronized (lock) {
            if (networkManager == null) {
                networkManager = new NetworkManager(context);
            }
            return networkManager;
        }
    }

    public static AppboyManager getAppboyManager() {
        synchronized (lock) {
            MainThread.init();
            if (appboyManager == null) {
                appboyManager = new AppboyManager(context);
            }
            return appboyManager;
        }
    }

    public static TargetMatcher getTargetMatcher() {
        synchronized (lock) {
            MainThread.init();
            if (targetMatcher == null) {
                targetMatcher = new TargetMatcher();
            }
            return targetMatcher;
        }
    }

    public static AccountManager getAccountManager() {
        synchronized (lock) {
            MainThread.init();
            if (accountManager == null) {
                accountManager = new AccountManager();
            }
            return accountManager;
        }
    }

    /** Releases the sync controller, handing its pending state to the given tabs. */
    public static void releaseSyncController(TabModel currentTabs) {
        synchronized (lock) {
            if (syncController != null) {
                // The observer is stopped and the tab observer removed from currentTabs before the
                // reference is dropped, so the old controller receives no further events.
                syncController.observer.stopWatching();
                syncController.observer = null;
                if (currentTabs != null) {
                    currentTabs.removeObserver(syncController.tabs.pushObserver);
                }
                // With the field null, the next getSyncController call builds a new controller
                // with its own watching observer. A null currentTabs skips only the tab detach.
                syncController = null;
            }
        }
    }

    public static void releaseGcmRegistrar() {
        synchronized (lock) {
            if (gcmRegistrar != null) {
                // The GCM client is cleared under the registrar's own lock. Lock order here is the
                // AppServices lock, then the registrar's lock.
                synchronized (gcmRegistrar.lock) {
                    gcmRegistrar.service = null;
                }
                // The next getGcmRegistrar call then builds a new registrar from the stored
                // context.
                gcmRegistrar = null;
            }
        }
    }

    public static void releaseAccountManager() {
        synchronized (lock) {
            if (accountManager != null) {
                // The activity reference is cleared, so the released manager no longer holds it if
                // a caller still keeps the object.
                accountManager.activity = null;
                accountManager = null;
            }
        }
    }

    public static SettingsManager getSettings() {
        synchronized (lock) {
            if (settingsManager == null) {
                // Both casts require the stored context to be the OperaApplication; any other
                // Context throws ClassCastException here.
                CommandLine commandLine = ((OperaApplication) context).commandLine;
                CompressionStats compressionStats = ((OperaApplication) context).serviceRegistry;
                settingsManager = new SettingsManager();
                MainThread.init();
                // Settings live in their own private preference file. The defaults are computed
                // once and kept with the manager.
                settingsManager.prefs = context.getSharedPreferences("user_settings", Context.MODE_PRIVATE);
                settingsManager.defaults = SettingsManager.createDefaults(context);
                settingsManager.commandLine = commandLine;
                settingsManager.host = compressionStats;
                // -1 means the key is missing, as on a fresh install; the version is then written
                // and no migration runs. Example: a stored 5 writes 9 and then runs only the steps
                // guarded by below 6, 7, 8 and 9, in that order.
                int storedVersion = settingsManager.prefs.getInt("settings_version_key", -1);
                if (storedVersion != 9) {
                    // The new version is stored before the steps run. Each step tests the old
                    // number held in storedVersion, so the steps apply cumulatively from oldest to
                    // newest.
                    settingsManager.edit().putInt("settings_version_key", 9).apply();
                    // Migrate settings written by older versions
                    if (storedVersion != -1) {
                        // The first stored version is recorded only if it is missing. A stored 0
                        // is recorded as 9, and any positive number as itself.
                        if (settingsManager.prefs.getInt("settings_first_stored_version_key", -1) < 0) {
                            int firstVersion = storedVersion > 0 ? storedVersion : 9;
                            settingsManager.edit()
                                    .putInt("settings_first_stored_version_key", firstVersion).apply();
                        }
                        if (storedVersion <= 0) {
                            settingsManager.remove("image_mode");
                        }
                        if (storedVersion < 2) {
                            // An old bar placement becomes the layout value, but tablets get the
                            // TABLET layout instead. If no placement is stored, app_layout is left
                            // untouched.
                            int placement = settingsManager.prefs.getInt("navigation_bar_placement", -1);
                            if (placement >= 0) {
                                settingsManager.edit().putInt("app_layout",
                                        DisplayUtil.isTablet() ? LayoutMode.TABLET.ordinal() : placement).apply();
                                settingsManager.remove("navigation_bar_placement");
                            }
                        }
                        if (storedVersion < 4) {
                            // The installation id moves to HomescreenUtils, both into its static
                            // field and into its crash preferences. The old key is removed even
                            // when it is empty or absent.
                            String installationId = settingsManager.prefs.getString("installation_id", null);
                            if (!TextUtils.isEmpty(installationId)) {
                                HomescreenUtils.installationId = installationId;
                                HomescreenUtils.crashPrefs.edit().putString("installation_id", installationId).apply();
                            }
                            settingsManager.remove("installation_id");
                            settingsManager.remove("lib_decompress_done_libopera.so");
                        }
                        if (storedVersion < 5) {
                            // The referrer, which may be null, is handed over before its key is
                            // removed.
                            InstallReferrer.saveReferrer(
                                    settingsManager.prefs.getString("install_referrer", null));
                            settingsManager.remove("install_referrer");
                        }
                        if (storedVersion < 6) {
                            // The four old lists go to PermissionLists.migrate together, and their
                            // keys are removed only after it returns.
                            PermissionLists.migrate(settingsManager.getString("geolocation_allow_list"),
                                    settingsManager.getString("geolocation_deny_list"),
                                    settingsManager.getString("user_media_allow_list"),
                                    settingsManager.getString("user_media_deny_list"));
                            settingsManager.remove("geolocation_allow_list");
                            settingsManager.remove("geolocation_deny_list");
                            settingsManager.remove("user_media_allow_list");
                            settingsManager.remove("user_media_deny_list");
                        }
                        if (storedVersion < 7) {
                            settingsManager.putBoolean("is_pre_news_user", true);
                        }
                        if (storedVersion < 8) {
                            // Layout values shift down by one, while 0 or a missing key stays as
                            // is. Example: a version 1 user with placement 2 got app_layout 2 in
                            // the step above, which becomes 1 here.
                            int layout = settingsManager.prefs.getInt("app_layout", -1);
                            if (layout > 0) {
                                SharedPreferences.Editor editor = settingsManager.edit();
                                layout--;
                                editor.putInt("app_layout", layout).apply();
                            }
                            String location = settingsManager.prefs.getString("downloads_location", null);
                            if (location != null && !location.contains(":")) {
                                settingsManager.setDownloadsLocation(Uri.fromFile(new File(location)));
                            }
                        }
                        if (storedVersion < 9) {
                            // Byte counters and the savings history are copied to the compression
                            // stats taken from the application, and the old keys are left in
                            // place.
                            settingsManager.host.saveByteCounts(
                                    settingsManager.getLong("turbo_compressed_bytes"),
                                    settingsManager.getLong("turbo_uncompressed_bytes"));
                            settingsManager.host.putHistory("data_savings_history",
                                    settingsManager.getString("data_savings_history"));
                        }
                    }
                }
                // Read whenever the manager is first built, whether or not a migration ran.
                settingsManager.versionCode = settingsManager.getInt("version_code");
            }
            return settingsManager;
        }
    }

    /** Loads the settings unless they are loaded; views read them as they are built. */
    public static void ensureInitialized() {
        // Only the side effect is wanted, and the returned manager is dropped.
        getSettings();
    }

    public static boolean isSettingsInitialized() {
        synchronized (lock) {
            // Because this reads under the lock, another thread sees a manager only after
            // getSettings has finished building and migrating it.
            return settingsManager != null;
        }
    }

    public static boolean isSearchViewFocused(Window window) {
        View focused = window.getCurrentFocus();
        // False when nothing in the window has focus; true only for the view with id url_field.
        return focused != null && focused.getId() == R.id.url_field;
    }

    /** The toolbar's name for isSearchViewFocused: the omnibar is being edited (suggestions show,
     *  the typed text is not replaced by the tab's address). */
    public static boolean isFullscreen(Window window) {
        return isSearchViewFocused(window);
    }

    public static ReadingModePrefs getReadingModePrefs() {
        synchronized (lock) {
            if (readingModePrefs == null) {
                readingModePrefs = new ReadingModePrefs(context);
            }
            return readingModePrefs;
        }
    }

    public static HistoryManager getHistoryManager() {
        synchronized (lock) {
            MainThread.init();
            if (historyManager == null) {
                historyManager = new HistoryManager();
            }
            return historyManager;
        }
    }

}
