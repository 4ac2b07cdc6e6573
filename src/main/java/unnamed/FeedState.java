package unnamed;

/** The states a feed list shows, as FeedListFragment.showState takes them (1-based). */
public final class FeedState {
    public static final int LOADING = 1;
    public static final int ERROR = 2;
    public static final int LOADED = 3;
    public static final int SIGNED_OUT = 4;
    public static final int EMPTY = 5;

    private FeedState() {
    }
}
