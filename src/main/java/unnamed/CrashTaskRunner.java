package unnamed;

/**
 * Runs a crash report task on a thread of its own and waits for it, so that an upload started
 * while the process is going down ends before the process does.
 */
final class CrashTaskRunner {
    private CrashTaskRunner() {
    }

    static void run(Runnable task) {
        Thread thread = new Thread(task, "CrashHandler");
        // A failing report task is logged, not reported again: that would start a report thread per failure, without end.
        thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                android.util.Log.e("CrashHandler", "crash report failed", e);
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
