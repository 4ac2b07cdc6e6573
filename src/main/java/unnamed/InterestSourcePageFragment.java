/*
 * Shows one page of followable interest sources, one of topic, publisher, people or Twitter feeds,
 * in a RecyclerView backed by an InterestSourceModel's observable item list. onCreate builds the
 * model and the header rows, then adds either a spacer row when the network is unknown or
 * empty-state and placeholder rows. onViewCreated attaches the list and content listeners and
 * starts loading. Small helper classes that hold this fragment handle clicks, list changes, login
 * and account events, and they write back into its package-private fields. The login subscriber
 * and account listener are removed in onDestroy and the list observer in onDestroyView.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

public final class InterestSourcePageFragment extends RecyclerListFragment {
    InterestSourceModel dataSource;
    ItemListAdapter adapter;
    InterestSourceType sourceType;
    /**
     * Query key that onViewCreated derives from sourceType and that every loadSources call uses;
     * for example, INTEREST_SOURCE_PEOPLE gives "user".
     */
    String sourceKey;
    private Object loginSubscriber = new LoginStateSubscriber(this);
    OnCompleteCallback refreshListener = new FragmentRefreshListener(this);
    DoneCallback sourceRefreshListener = new SocialSourceRefresher(this);
    /**
     * Topic header row. It exists only when computeHeaderHeight ran while signed in; otherwise it
     * is null, which reloadSources and SocialSourceRefresher check for.
     */
    TopicItem sourceHeader;
    /**
     * Handle of the latest loadSources request. SourcePageContentListener compares content events
     * with it, and onViewCreated skips the first load when it is already set.
     */
    SourceListPresenter feedItem;
    DashboardService dashboardService;
    /**
     * Source row whose follow was tapped while signed out; DashboardDataListener follows it on the
     * next account start and clears it.
     */
    SocialSourceItem pendingSource;
    /**
     * Expandable spacer that fills the space below the header while no source rows are shown; null
     * while sources are listed.
     */
    ExpandItem spacerItem;
    /**
     * Row whose source page was opened last; FollowCallback redraws it.
     */
    SocialSourceItem clickedSource;
    /**
     * The three heights are related by spacerHeight = viewHeight - headerHeight; for example, a
     * 1200 px view with a 150 px header leaves a 1050 px spacer.
     */
    float viewHeight;
    float spacerHeight;
    float headerHeight;
    private LifecycleHooks dashboardListener = new DashboardDataListener(this);
    private ItemClickListener clickListener = new SourceClickListener(this);
    private ListObserver<ListItem> adapterListener = new InterestAdapterListener(this);
    private ContentListener actionListener = new SourcePageContentListener(this);

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This runs before onCreate, which passes dashboardService to the model and registers the
        // account listener on it.
        if (context instanceof DashboardServiceHolder) {
            this.dashboardService = ((DashboardServiceHolder) context).getDashboardService();
        }
    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        // Reads back the enum name stored by newInstance; valueOf throws for a name that is not a
        // constant.
        this.sourceType = InterestSourceType.valueOf(getArguments().getString("source_type"));
        this.dataSource = new InterestSourceModel(this.dashboardService);
        ObservableItemList<ListItem> items = this.dataSource.items;
        this.adapter = new ItemListAdapter(items);
        // When signed in, this also inserts the topic header at position 0.
        this.headerHeight = computeHeaderHeight();
        if (this.sourceType.equals(InterestSourceType.INTEREST_SOURCE_PEOPLE)) {
            // The people tab also lists the Facebook account entry below the header
            float currentHeight = this.headerHeight;
            // The Facebook row goes to index 1 when a topic header (type 103) is present and to
            // index 0 otherwise; its count is 0 when no follow counts are stored.
            items.insertItem(items.hasItemOfType(103) ? 1 : 0, new SourceItem(new SourceHeader(AccountType.FACEBOOK, 2130837772, NewsFeedStore.getFollowings() == null ? 0 : NewsFeedStore.getFollowings().getCount(InterestSourceType.INTEREST_SOURCE_FACEBOOK), false)));
            // The header height grows by the dimension of one account row, so the spacer later
            // shrinks by the same amount.
            this.headerHeight = currentHeight + (0.0f + getResources().getDimension(2131427869));
        }
        // With an unknown network only the spacer is shown; signing in or tapping the no-network
        // view later expands it and loads.
        if (NewsFeedUtils.getNetworkType().equals(NetworkType.UNKNOWN)) {
            this.spacerItem = new ExpandItem(new ExpandState(0.0f));
            items.addItem(this.spacerItem);
        } else {
            addDefaultItems();
        }
        // The model calls this when it completes, which leads to reloadSources.
        this.dataSource.listener = this.refreshListener;
        this.adapter.registerViewType(101, SocialSourceItemViewHolder.FACTORY);
        this.adapter.registerViewType(103, InterestTopicViewHolder.FACTORY);
        this.adapter.registerViewType(104, EmptyViewHolder.FACTORY);
        this.adapter.registerViewType(102, InterestSourceViewHolder.FACTORY);
        // Type 1 is the placeholder row that onLastItemVisible checks for paging.
        this.adapter.registerViewType(1, SpacerViewHolder.FACTORY);
        this.adapter.registerViewType(105, ExpandViewHolder.FACTORY);
        this.adapter.clickListener = this.clickListener;
        this.dashboardService.addAccountListener(this.dashboardListener);
        EventBus.registerScoped(this.loginSubscriber, EventScope.Main);
    }

    @Override
    public final void onResume() {
        super.onResume();
        reloadSources();
    }

    /**
     * Does nothing when there is no topic header, that is, when the user is signed out. With
     * stored follow counts only the header count is updated and redrawn; without them the counts
     * are requested through loadFeedsForSource.
     */
    final void reloadSources() {
        FollowCounts followings = NewsFeedStore.getFollowings();
        if (this.sourceHeader != null) {
            if (followings != null) {
                this.sourceHeader.value.count = followings.getCount(this.sourceType);
                this.dataSource.items.notifyItemChanged(this.sourceHeader);
                return;
            }
            this.dataSource.loadFeedsForSource(this.sourceHeader);
        }
    }

    /**
     * Returns 0 when signed out. When signed in, it inserts a new topic header at position 0,
     * keeps it in sourceHeader and returns the header's dimension. Source types without a listed
     * label get a null label.
     */
    final float computeHeaderHeight() {
        ObservableItemList<ListItem> items = this.dataSource.items;
        float currentHeight = 0.0f;
        if (DashboardService.isSignedIn()) {
            InterestTopicLabel topicLabel;
            switch (this.sourceType) {
                case INTEREST_SOURCE_TOPIC:
                    topicLabel = InterestTopicLabel.TOPIC;
                    break;
                case INTEREST_SOURCE_PUBLISHER:
                    topicLabel = InterestTopicLabel.PUBLISHER;
                    break;
                case INTEREST_SOURCE_PEOPLE:
                    topicLabel = InterestTopicLabel.PEOPLE;
                    break;
                case INTEREST_SOURCE_TWITTER_FEEDS:
                    topicLabel = InterestTopicLabel.TWITTER_FEEDS;
                    break;
                default:
                    topicLabel = null;
                    break;
            }
            this.sourceHeader = new TopicItem(new TopicInterest(topicLabel));
            items.insertItem(0, this.sourceHeader);
            currentHeight = 0.0f + getResources().getDimension(2131427868);
        }
        return currentHeight;
    }

    final void addDefaultItems() {
        ObservableItemList<ListItem> items = this.dataSource.items;
        // The empty-state row (type 104) and the placeholder row (type 1) are both removed again
        // by SourcePageContentListener when a load finds no sources.
        items.addItem(new EmptyItem());
        items.addItem(new PlaceholderItem());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.dataSource.items.addListener(this.adapterListener);
        this.dataSource.addListener(this.actionListener);
        // feedItem survives view recreation, so the first load runs only while no request has been
        // made yet.
        if (this.feedItem == null) {
            switch (this.sourceType) {
                case INTEREST_SOURCE_TOPIC:
                    this.sourceKey = "topic";
                    break;
                case INTEREST_SOURCE_PUBLISHER:
                    this.sourceKey = "source";
                    break;
                case INTEREST_SOURCE_PEOPLE:
                    this.sourceKey = "user";
                    break;
                case INTEREST_SOURCE_TWITTER_FEEDS:
                    this.sourceKey = "influencer";
                    break;
                default:
                    this.sourceKey = "all";
                    break;
            }
            if (!NewsFeedUtils.getNetworkType().equals(NetworkType.UNKNOWN)) {
                this.feedItem = this.dataSource.loadSources(this.sourceKey, false);
            }
            if (DashboardService.isSignedIn()) {
                this.dataSource.loadFeedsForSource(this.sourceHeader);
            }
        }
        // The view height is unknown until the first layout; SizeLayoutListener reads it once and
        // then removes itself.
        getView().getViewTreeObserver().addOnGlobalLayoutListener(new SizeLayoutListener(this));
    }

    @Override
    public final ItemListAdapter createAdapter() {
        return this.adapter;
    }

    @Override
    public final void onLastItemVisible(int lastVisible) {
        // Paging: when the last visible row is a placeholder in the LOADING state, the same key is
        // loaded again.
        if (this.adapter.getItemViewType(lastVisible) == 1) {
            PlaceholderItem item = (PlaceholderItem) this.dataSource.items.getItem(lastVisible);
            if (item != null && item.state == ItemStates.LOADING) {
                this.feedItem = this.dataSource.loadSources(this.sourceKey, false);
            }
        }
    }

    public static InterestSourcePageFragment newInstance(InterestSourceType type) {
        InterestSourcePageFragment fragment = new InterestSourcePageFragment();
        Bundle bundle = new Bundle();
        // onCreate reads this name back with valueOf.
        bundle.putString("source_type", type.name());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onDestroyView() {
        this.dataSource.items.removeListener(this.adapterListener);
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this.loginSubscriber);
        this.dashboardService.removeAccountListener(this.dashboardListener);
        this.dataSource.cancelPendingRemoval();
    }
}
