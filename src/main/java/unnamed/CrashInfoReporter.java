/*
 * Copies the GPU vendor and renderer into crash report extras. initialize creates one instance
 * under instanceLock; its constructor reports the current values and registers a CrashInfoListener
 * so that a later GPU info refresh reports again. The GpuInfoProvider is created lazily under its
 * own lock.
 */
package unnamed;

import com.opera.android.crashhandler.CrashExtrasProvider;

public final class CrashInfoReporter {
    private static CrashInfoReporter instance;
    private static final Object instanceLock = new Object();
    private static GpuInfoProvider gpuInfoProvider;
    private static final Object infoLock = new Object();

    private static DeferredHolder getProvider() {
        synchronized (infoLock) {
            if (gpuInfoProvider == null) {
                gpuInfoProvider = new GpuInfoProvider();
            }
            return gpuInfoProvider;
        }
    }

    private CrashInfoReporter() {
        reportCrashExtras();
        getProvider().setHandler(new CrashInfoListener(this));
    }

    static void reportCrashExtras() {
        KeyValue pendingData = getProvider().pending;
        // Nothing is reported while the provider holds no values.
        if (pendingData != null) {
            CrashExtrasProvider.setCustomData(pendingData.key, pendingData.value);
        }
    }

    public static void initialize() {
        synchronized (instanceLock) {
            if (instance == null) {
                instance = new CrashInfoReporter();
            }
        }
        // Runs on every initialize call, not only on the first.
        reportCrashExtras();
    }
}
