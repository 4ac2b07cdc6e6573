package unnamed;

/** The case of FeedListFragment.showState for each feed state, indexed by state - 1. */
final class FeedStateSwitchMap {
    static final int[] CASES = {FeedState.LOADING, FeedState.ERROR, FeedState.LOADED, FeedState.SIGNED_OUT, FeedState.EMPTY};

    private FeedStateSwitchMap() {
    }
}
