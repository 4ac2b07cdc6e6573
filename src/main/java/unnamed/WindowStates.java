package unnamed;

/** The states of a synced window (normal 1, minimized 2, maximized 3, fullscreen 4). */
public final class WindowStates {
    static final int NORMAL = 1;
    static final int FULLSCREEN = 4;

    private WindowStates() {
    }

    /** A number outside the known states is taken as a normal window. */
    public static int fromValue(int value) {
        return value >= NORMAL && value <= FULLSCREEN ? value : NORMAL;
    }
}
