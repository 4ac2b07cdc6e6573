package unnamed;

/**
 * The load statuses a tab passes to Tab.notifyStatus.
 */
public final class TabLoadStatus {
    public static final int LOADED = 4;
    public static final int NAVIGATED = 5;
    public static final int STOPPED = 6;

    private TabLoadStatus() {
    }
}
