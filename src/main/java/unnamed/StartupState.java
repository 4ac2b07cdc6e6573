package unnamed;

/**
 * The states of the engine start, in order. Values start at 1.
 */
public final class StartupState {
    public static final int IDLE = 1;
    public static final int STARTING = 2;
    public static final int STARTED = 3;
    public static final int FAILED = 4;
    private static final int[] VALUES = new int[]{IDLE, STARTING, STARTED, FAILED};

    private StartupState() {
    }

    public static int[] all() {
        return VALUES.clone();
    }
}
