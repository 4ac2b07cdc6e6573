package unnamed;

import android.util.Log;

/**
 * Runs a crash report task on a thread of its own and waits for it, so that an upload started
 * while the process is going down ends before the process does.
 */
final class CrashTaskRunner {
    private CrashTaskRunner() {
    }

    static void run(Runnable task) {
        Thread thread = new Thread(task, "CrashHandler");
        // A report that fails is logged, not handed to the crash handler, which would report the
        // failure on a new thread of its own again and again.
        thread.setUncaughtExceptionHandler((t, e) -> Log.e("CrashHandler", "Crash report failed", e));
        thread.start();
        // A task that the init gate runs holds the gate's lock, which the report's metadata asks
        // for (SystemInfoMetadata): waiting there would stop the gate's thread for good.
        if (InitGate.isHeldByCurrentThread())
            return;
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
