/*
 * Shows a signed-in user's dashboard message feed for one tab type, with loading, loaded, error
 * and signed-out states. The fragment owns a MessageListLoader whose item list backs the adapter.
 * FeedAdapterCallbacks turns list changes into adapter notifications, FeedStateListener turns load
 * results into visible states, and DashboardListener reacts to account changes. loadData clears
 * the cursor and loads from the start, while reaching a placeholder row loads the next page.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

public class NewsFeedFragment extends FeedListFragment implements StackListener {
    ItemListAdapter adapter;
    ListObserver<ListItem> loaderListener = new FeedAdapterCallbacks(this);
    /**
     * The task from the latest load; FeedStateListener compares events against it by reference, so
     * results from older loads are ignored.
     */
    FeedLoadTask current;
    private MessageListLoader loader;
    ContentListener feedListener = new FeedStateListener(this);
    LifecycleHooks dashboardListener = new DashboardListener(this);
    private NewsfeedTabType type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type argument must be supplied by whoever creates the fragment; it is read and cast
        // to NewsfeedTabType.
        type = (NewsfeedTabType) getArguments().get("type");
        loader = new MessageListLoader(type);
        loader.addListener(feedListener);
        adapter = new ItemListAdapter(loader.items);
        // View types 101 to 104 map message kinds to their holders; type 1 uses DividerViewHolder
        // and is also the type loadMore checks before casting the row to PlaceholderItem.
        adapter.registerViewType(101, ShareMessageViewHolder.FACTORY);
        adapter.registerViewType(
                102, CommentMessageViewHolder.FACTORY
        );
        adapter.registerViewType(
                103, CommentReplyViewHolder.FACTORY
        );
        adapter.registerViewType(
                104, FollowMessageViewHolder.FACTORY
        );
        adapter.registerViewType(1, DividerViewHolder.FACTORY);

        setListener((StackListener) this);

        // Paired with removeAccountListener in onDestroy.
        DashboardService.getInstance().addAccountListener(dashboardListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DashboardService.getInstance().removeAccountListener(dashboardListener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DashboardService.getInstance();
        if (!DashboardService.isSignedIn()) {
            showState(FeedState.SIGNED_OUT);
        } else {
            showState(FeedState.LOADING);
            onRefresh();
        }
        // Adapter notifications for list changes are hooked up only once the view exists.
        loader.items.addListener(loaderListener);
    }

    @Override
    public final ItemListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public final void loadData() {
        MessageListLoader feedLoader = loader;
        // Reset the pagination cursor and start a fresh load
        feedLoader.nextCursor = null;
        // Replacing current makes FeedStateListener ignore results from any earlier load.
        current = feedLoader.load(null);
    }

    @Override
    public final void loadMore(int position) {
        // Only a placeholder row starts a page load; any other row, or a null item, does nothing.
        if (adapter.getItemViewType(position) == 1) {
            PlaceholderItem ph =
                    (PlaceholderItem) loader.items.getItem(position);
            if (ph != null) {
                current = loader.load(ph);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DashboardService.getInstance();
        if (!DashboardService.isSignedIn()) {
            showState(FeedState.SIGNED_OUT);
        } else if (adapter.getItemCount() == 0) {
            showState(FeedState.LOADING);
            onRefresh();
        }
    }

    /**
     * Back stack changes need no handling in this fragment.
     */
    @Override
    public final void onEntryRemoved(BackStackEntry entry) {
    }

    @Override
    public final void onEntryAdded(BackStackEntry newEntry) {
    }

}
