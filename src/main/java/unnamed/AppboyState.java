package unnamed;

/** Where AppboyManager is in starting Appboy. */
public final class AppboyState {
    public static final int NOT_STARTED = 0;
    public static final int STARTING = 1;
    public static final int STARTED = 2;
    public static final int STOPPED = 3;

    private AppboyState() {
    }
}
