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
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
