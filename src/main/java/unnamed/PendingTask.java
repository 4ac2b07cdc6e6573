package unnamed;

/**
 * Queued InitGate entry holding the task, the flag bits it needs, and a delay in milliseconds.
 */
final class PendingTask {
    public Runnable runnable;
    public int requiredFlags;
    public int delay;

    private PendingTask(Runnable runn, int flags) {
        this.runnable = runn;
        this.requiredFlags = flags;
    }

    public PendingTask(Runnable runn, int flags, byte b) {
        this(runn, flags);
        // The delay is 0 here, so a released task runs directly rather than through the Handler.
        delay = 0;
    }
}
