/*
 * Coordinates one browser startup shared by all callers. The first requestStartup moves the state
 * from idle to starting and launches native library loading on a thread pool; LibraryLoadTask then
 * calls startBrowser or fail on the main thread. Listeners that arrive while startup is running
 * are queued, and later ones are answered at once from the final state. notifyLoaded and
 * failWithCode set that final state, notify the queued listeners under the lock and drop the
 * queue.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;

import com.opera.android.OperaApplication;
import com.opera.android.browser.obml.Platform;
import com.opera.android.op.JavaBridge;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.RejectedExecutionException;

import org.chromium.base.ThreadUtils;
import org.chromium.base.library_loader.LibraryLoader;
import org.chromium.base.library_loader.ProcessInitException;
import org.chromium.content.browser.BrowserStartupController;
import org.chromium.net.NetworkChangeNotifier;
import org.chromium.ui.base.ResourceBundle;

public final class BrowserStartupManager {
    /**
     * Guards state, listeners and errorCode.
     */
    private static final Object lock = new Object();
    private static int state = StartupState.IDLE;
    /**
     * Non-null only between the first request and the success or failure notification.
     */
    private static LinkedList<StartupListener> listeners;
    private static int errorCode;

    public static void requestStartup(StartupListener startupListener) {
        synchronized (lock) {
            // The state is mapped through StartupStateMap, where state minus one is the index;
            // case 1 is idle, 2 starting, 3 started and 4 failed. For example, a request during
            // startup maps to 2 and is queued.
            switch (StartupStateMap.stateOrdinals[state - 1]) {
                case 1:
                    state = StartupState.STARTING;
                    listeners = new LinkedList();
                    listeners.add(startupListener);
                    StartupTiming.startPhase(StartupPhase.INIT_MAIN_LIBRARY);
                    break;
                case 2:
                    // Queued listeners are told later, by notifyLoaded or failWithCode.
                    listeners.add(startupListener);
                    return;
                case 3:
                    // Callbacks for an already settled startup run right away, while the lock is
                    // held.
                    startupListener.onStarted();
                    return;
                case 4:
                    startupListener.onFailed();
                    return;
                default:
                    break;
            }
        }
        // Only the idle case, or a state with no mapping, gets here; it runs outside the lock.
        Context context = AppServices.getContext();
        ResourceBundle.initializeLocalePaks(context);
        ResourceUnpacker.init(ResourceBundle.getActiveLocaleResources());
        ResourceUnpacker.getInstance(context).ensureStarted();
        LibraryLoadTask libraryLoadTask = new LibraryLoadTask((byte) 0);
        try {
            // If the pool rejects the task, startup fails with LIBRARY_LOAD_FAILED and the queued
            // listeners are told at once.
            libraryLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } catch (RejectedExecutionException e) {
            failWithCode(StartupError.LIBRARY_LOAD_FAILED);
        }
    }

    public static void fail(int code) {
        failWithCode(code);
    }

    private static void failWithCode(int code) {
        synchronized (lock) {
            state = StartupState.FAILED;
            errorCode = code;
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                ((StartupListener) it.next()).onFailed();
            }
            listeners = null;
        }
    }

    /**
     * Matches by identity and removes only the first occurrence; after startup has settled the
     * queue is null and nothing happens.
     */
    public static void removeStartupListener(StartupListener startupListener) {
        synchronized (lock) {
            if (listeners != null) {
                Iterator it = listeners.iterator();
                while (it.hasNext()) {
                    if (((StartupListener) it.next()) == startupListener) {
                        it.remove();
                        return;
                    }
                }
            }
        }
    }

    static void startBrowser() {
        final Context appContext = AppServices.getContext();
        final OperaApplication app = OperaApplication.getOperaApplication(appContext);
        // Builds outside the developer channel turn on crash reporting: a command-line switch, a
        // dump directory and a new reporter, with the build-info metadata removed and cleared.
        if (BuildFlags.version != ReleaseChannel.DEVELOPER) {
            app.commandLine.appendSwitch("enable-crash-reporter");
            CrashHandler.setDumpDirectory(appContext);
            final CrashHandler instance = CrashHandler.getInstance();
            instance.reporter = new BreakpadReporter(instance);
            instance.uploader.removeMetadata(instance.buildInfo);
            instance.buildInfo = null;
        }
        // Permissions are loaded before the native interface is set, since that interface hands
        // out the permission bridges.
        PermissionStores.load();
        JavaBridge.SetNativeInterface(new BrowserNativeInterface(app.getScopeManager().downloads));
        // The platform layer (sync, feed, stats) needs the loaded library; its start task waits
        // for the browser to have started.
        Platform.init(appContext);
        NetworkChangeNotifier.init(appContext);
        NetworkChangeNotifier.setAutoDetectConnectivityState(true);
        try {
            final BrowserStartupController controller = BrowserStartupController.get(appContext);
            final BrowserReadyListener browserReadyListener = new BrowserReadyListener((byte) 0);
            // The check runs only when assertions are enabled; the browser must be started from
            // the UI thread.
            if (!BrowserStartupController.ASSERTIONS_DISABLED && !ThreadUtils.runningOnUiThread()) {
                throw new AssertionError("Tried to start the browser on the wrong thread.");
            } else if (controller.startupDone) {
                // When the controller has already started, the ready callback is posted rather
                // than called, so it still runs later on this thread's looper.
                new Handler().post(new PostStartRunnable(controller, browserReadyListener));
            } else {
                controller.asyncStartupCallbacks.add(browserReadyListener);
                // Only the first caller starts the browser process; later callers just add their
                // callback.
                if (!controller.hasStartedInitializingBrowserProcess) {
                    controller.hasStartedInitializingBrowserProcess = true;
                    BrowserStartupController.a();
                    BrowserStartupController.b();
                    final InitCallback initCallback = new InitCallback(controller);
                    ChromiumLog.log("cr.BrowserStartup", "Initializing chromium process, singleProcess=%b", new Object[]{Boolean.valueOf(false)});
                    final ResourceUnpacker resourceUnpacker = ResourceUnpacker.getInstance(controller.context);
                    resourceUnpacker.ensureStarted();
                    // StrictMode is relaxed to permit disk reads during library initialization,
                    // and the finally block restores the previous policy even if that throws.
                    final StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                    try {
                        LibraryLoader.get(controller.libraryProcessType).ensureInitialized();
                    } finally {
                        StrictMode.setThreadPolicy(allowThreadDiskReads);
                    }
                    StartupRunnable startupRunnable = new StartupRunnable(controller, initCallback);
                    ThreadUtils.assertOnUiThread();
                    final Handler handler = new Handler(Looper.getMainLooper());
                    // Run the startup once resource extraction has finished.
                    if (ResourceUnpacker.isComplete()) {
                        handler.post(startupRunnable);
                    } else {
                        // When assertions are on, the extraction task must exist and must not have
                        // been cancelled.
                        if (!(ResourceUnpacker.ASSERTIONS_DISABLED || resourceUnpacker.task != null)) {
                            throw new AssertionError();
                        } else if (ResourceUnpacker.ASSERTIONS_DISABLED || !resourceUnpacker.task.isCancelled()) {
                            // A finished extraction task gets the startup posted now; a running
                            // one gets it queued to run when the task completes.
                            if (resourceUnpacker.task.getStatus() == AsyncTask.Status.FINISHED) {
                                handler.post(startupRunnable);
                            } else {
                                CallbackRegistry.callbacksFor(resourceUnpacker.task).add(startupRunnable);
                            }
                        } else {
                            throw new AssertionError();
                        }
                    }
                }
            }
        } catch (ProcessInitException e) {
            // A process initialization failure ends startup with BROWSER_START_FAILED.
            failWithCode(StartupError.BROWSER_START_FAILED);
        }
    }

    /**
     * Ends the timing phase begun in requestStartup, then notifies and drops the queued listeners
     * and tells the bus that the browser has started.
     */
    public static void notifyLoaded() {
        synchronized (lock) {
            state = StartupState.STARTED;
            StartupTiming.endPhase(StartupPhase.INIT_MAIN_LIBRARY);
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                ((StartupListener) it.next()).onStarted();
            }
            listeners = null;
        }
        // The startup event is posted after the lock has been released.
        EventBus.post(new StartupEvent());
    }
}
