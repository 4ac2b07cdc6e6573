/*
 * Reacts to account lifecycle hooks for a news feed: on start it shows the loading state and
 * refreshes, and on clear it shows the signed-out state and empties the adapter's items.
 */
package unnamed;

final class DashboardListener extends LifecycleHooks {

    final NewsFeedFragment fragment;

    DashboardListener(NewsFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStart() {
        fragment.showState(FeedState.LOADING);
        fragment.onRefresh();
    }

    @Override
    public final void onClear() {
        fragment.showState(FeedState.SIGNED_OUT);
        fragment.adapter.items.clear();
    }

}
