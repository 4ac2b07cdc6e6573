package unnamed;

/**
 * Runs a crash upload task off the calling thread (an upload may not run on the main thread) and
 * waits for it, since the process may end right after a crash.
 */
final class CrashTaskRunner {
    private CrashTaskRunner() {
    }

    static void run(Runnable task) {
        Thread thread = new Thread(task, "CrashUpload");
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
