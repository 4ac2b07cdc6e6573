package unnamed;

/**
 * The states of a download as the app shows them: running, interrupted (shown as paused, and
 * resumable), finished, or cancelled (shown as failed).
 */
public final class DownloadEntryState {
    public static final int IN_PROGRESS = 1;
    public static final int INTERRUPTED = 2;
    public static final int COMPLETE = 3;
    public static final int CANCELLED = 4;

    private static final int[] VALUES = { IN_PROGRESS, INTERRUPTED, COMPLETE, CANCELLED };

    private DownloadEntryState() {
    }

    public static int[] values() {
        return VALUES.clone();
    }
}
