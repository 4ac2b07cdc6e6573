/*
 * Runs the wrapped action only on the second run() call. Every other call just lowers the counter,
 * which goes negative after that.
 */
package unnamed;

final class CountdownRunnable implements Runnable {
    private final Runnable action;
    private int remaining;

    CountdownRunnable(Runnable runnable) {
        action = runnable;
        remaining = 2;
    }

    @Override
    public final void run() {
        MainThread.isMainThread();
        remaining = remaining - 1;
        if (remaining == 0)
            action.run();
    }
}
