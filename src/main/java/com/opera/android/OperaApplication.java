/*
 * Sets up process-wide services in a fixed order at start and intercepts browsable links passed to
 * startActivity. The constructor reads the command line from a file and keeps any error until
 * onCreate. onCreate installs crash handling, then reports that error, initialises Chromium and
 * the library manager, and runs main-process or child-process setup, timing each phase in the main
 * process only. Several components are created on first request and then reused.
 */
package com.opera.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.facebook.FacebookSdk;
import com.opera.android.crashhandler.CrashExtrasProvider;
import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.library_manager.LibraryManager;
import com.opera.android.utilities.ProcessInfo;

import java.io.File;
import java.util.concurrent.Executor;

import org.chromium.base.CommandLine;
import org.chromium.base.ContextUtils;
import org.chromium.base.PathUtils;

import unnamed.AppServices;
import unnamed.BuildFlags;
import unnamed.ChromiumApplication;
import unnamed.CompressionStats;
import unnamed.CountryLookup;
import unnamed.CrashHandler;
import unnamed.DownloadComponents;
import unnamed.DumpObserver;
import unnamed.ExternalStorage;
import unnamed.AppInfo;
import unnamed.HomescreenUtils;
import unnamed.InitGate;
import unnamed.TwitterController;
import unnamed.InstallReferrer;
import unnamed.LinkOpenTask;
import unnamed.NewsFeedManager;
import unnamed.PageSaveSink;
import unnamed.PageSaver;
import unnamed.ReadingListRepository;
import unnamed.ReleaseChannel;
import unnamed.SearchEngineManager;
import unnamed.SessionStatsTask;
import unnamed.ShareTargetComponents;
import unnamed.StartupPhase;
import unnamed.StartupTiming;

public class OperaApplication extends ChromiumApplication {
    public ShareTargetComponents tracker;
    public CompressionStats serviceRegistry;
    private PageSaveSink taskScheduler;
    private PageSaver serviceHandle;
    private DownloadComponents scopeManager;
    public CommandLine commandLine;
    /**
     * Holds a failure from the constructor, reported in onCreate once crash handling is in place;
     * commandLine stays null in that case.
     */
    private Throwable startupError;

    public OperaApplication() {
        try {
            // Reads switches from this fixed file path; catching Throwable keeps a failure here
            // from stopping the application from being constructed.
            CommandLine.initFromFile("/data/local/tmp/opera-browser-command-line");
            this.commandLine = CommandLine.getInstance();
        } catch (Throwable startupError) {
            this.startupError = startupError;
        }
    }

    /**
     * Both lookups cast, so they assume this class is the app's Application.
     */
    public static OperaApplication getOperaApplication(Activity activity) {
        return (OperaApplication) activity.getApplication();
    }

    public static OperaApplication getOperaApplication(Context context) {
        return (OperaApplication) context.getApplicationContext();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        // AppServices is initialised before anything else in onCreate uses it.
        AppServices.init(this);
        // The Facebook SDK (sign-in, and the log-out that every sign-out does) is set up first.
        FacebookSdk.sdkInitialize(this);
        TwitterController.setUp(this);
        // Crash counters and the installation id are loaded only in the main process; an empty or
        // missing id is generated.
        if (ProcessInfo.isMainProcess()) {
            HomescreenUtils.crashPrefs = getSharedPreferences("crashhandler", Context.MODE_PRIVATE);
            HomescreenUtils.crashCount = HomescreenUtils.crashPrefs.getInt("crashcount", 0);
            HomescreenUtils.nativeCrashCount = HomescreenUtils.crashPrefs.getInt("nativecrashcount", 0);
            HomescreenUtils.installationId = HomescreenUtils.crashPrefs.getString("installation_id", null);
            if (TextUtils.isEmpty(HomescreenUtils.installationId)) {
                HomescreenUtils.generateInstallationId();
            }
        }
        CrashExtrasProvider.init(this);
        // Crash handling is skipped entirely on the developer channel. Elsewhere every process
        // installs it, and the main process also creates the dump directory if needed and watches
        // it.
        if (BuildFlags.version != ReleaseChannel.DEVELOPER) {
            CrashHandler handler = CrashHandler.install();
            if (ProcessInfo.isMainProcess()) {
                File dumpDir = CrashHandler.getDumpDirectory(this);
                if (!dumpDir.exists()) {
                    AppInfo.createDirectory(dumpDir);
                }
                handler.dumpDir = dumpDir;
                String dumpPath = handler.dumpDir.getPath();
                handler.observer = new DumpObserver(handler, dumpPath);
                handler.observer.startWatching();
            }
            // In the main process the uncaught handler is installed after the dump observer is
            // set.
            handler.installUncaughtHandler();
        }
        // Reported only now because the constructor runs before crash handling exists.
        if (this.startupError != null) {
            reportStartupError(this.startupError);
        }
        this.serviceRegistry = new CompressionStats();
        // Start marks do nothing outside the main process; UI_READY and INIT_TOTAL are started
        // here but not ended in this method.
        markStarted(StartupPhase.UI_READY);
        markStarted(StartupPhase.INIT_TOTAL);
        markStarted(StartupPhase.INIT_APP_TOTAL);
        // The Chromium application context is set before super.onCreate, which the
        // INIT_APP_CHROMIUM phase times.
        ContextUtils.initApplicationContext(this);
        markStarted(StartupPhase.INIT_APP_CHROMIUM);
        super.onCreate();
        markCompleted(StartupPhase.INIT_APP_CHROMIUM);
        markStarted(StartupPhase.INIT_APP_LIBRARY_MANAGER);
        // A library manager failure is logged and flagged, but start-up continues.
        try {
            LibraryManager.init(this);
        } catch (Throwable e) {
            reportStartupError(e);
        }
        markCompleted(StartupPhase.INIT_APP_LIBRARY_MANAGER);
        markStarted(StartupPhase.INIT_APP_REST);
        PathUtils.setPrivateDataDirectorySuffix("opera", this);
        if (ProcessInfo.isMainProcess()) {
            InstallReferrer.initReferrer();
            CountryLookup.getInstance().startLookup(this);
            SearchEngineManager.instance = new SearchEngineManager(this);
            NewsFeedManager.getInstance().load(new SessionStatsTask(this));
        } else if (HomescreenUtils.isProcessNamed(":sandboxed_process") || HomescreenUtils.isProcessNamed(":privileged_process")) {
            LibraryManager.initInChildProcess();
            if (BuildFlags.version != ReleaseChannel.DEVELOPER) {
                CrashHandler.setDumpDirectory(this);
            }
        }
        // INIT_APP_REST and INIT_APP_TOTAL are closed in the reverse order of opening.
        markCompleted(StartupPhase.INIT_APP_REST);
        markCompleted(StartupPhase.INIT_APP_TOTAL);

    }

    /**
     * Logs through the crash handler and sets the same InitGate flag for every startup error.
     */
    private static void reportStartupError(Throwable throwable) {
        CrashHandler.logException(throwable);
        InitGate.addReadyFlags(64);
    }

    private static void markStarted(StartupPhase phase) {
        if (ProcessInfo.isMainProcess()) {
            StartupTiming.startPhase(phase);
        }
    }

    private static void markCompleted(StartupPhase phase) {
        if (ProcessInfo.isMainProcess()) {
            StartupTiming.endPhase(phase);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // An intercepted intent is not started at all; both overloads share this check.
        if (!handleBrowsableIntent(intent)) {
            super.startActivity(intent);
        }
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        if (!handleBrowsableIntent(intent)) {
            super.startActivity(intent, options);
        }
    }

    /**
     * Returns true only for an implicit ACTION_VIEW intent in the BROWSABLE category whose data is
     * an http or https URL and that lacks a true externally_handled extra. Such a link is opened
     * by posting LinkOpenTask to the main thread.
     */
    private static boolean handleBrowsableIntent(Intent intent) {
        // Without categories it returns before the extra below is removed.
        if (intent.getCategories() == null) {
            return false;
        }
        boolean hasBrowsableCategory = false;
        for (String category : intent.getCategories()) {
            if (Intent.CATEGORY_BROWSABLE.equals(category)) {
                hasBrowsableCategory = true;
                break;
            }
        }
        if (hasBrowsableCategory && Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getDataString() != null && intent.getComponent() == null) {
            String url = intent.getDataString();
            if (URLUtil.isNetworkUrl(url) && !intent.getBooleanExtra("externally_handled", false)) {
                new Handler(Looper.getMainLooper()).post(new LinkOpenTask(url));
                return true;
            }
        }
        // Intents that fall through lose the externally_handled extra before being started. For
        // example, a browsable http link with the extra set to true is started normally, without
        // it.
        intent.removeExtra("externally_handled");
        return false;
    }

    /**
     * Calls awaitLoaded and ensureInitialized first, then picks one of two title string resources
     * depending on whether API URLs are configured.
     */
    public static int getDashboardTitleRes() {
        NewsFeedManager.getInstance().awaitLoaded();
        DashboardService.ensureInitialized();
        return DashboardService.hasApiUrls() ? 2131362385 : 2131362384;
    }

    /**
     * Created on first call with the external storage executor and reused after; the creation is
     * not synchronized.
     */
    public final PageSaveSink getTaskScheduler() {
        if (this.taskScheduler == null) {
            Executor executor = ExternalStorage.getInstance(this).executor;
            this.taskScheduler = new ReadingListRepository(this, executor);
        }
        return this.taskScheduler;
    }

    /**
     * Built on the scheduler from getTaskScheduler, which is created first if needed.
     */
    public final PageSaver getServiceHandle() {
        if (this.serviceHandle == null) {
            this.serviceHandle = new PageSaver(getTaskScheduler());
        }
        return this.serviceHandle;
    }

    /**
     * Created on first call and reused afterwards.
     */
    public final DownloadComponents getScopeManager() {
        if (this.scopeManager == null) {
            this.scopeManager = new DownloadComponents(this);
        }
        return this.scopeManager;
    }
}
