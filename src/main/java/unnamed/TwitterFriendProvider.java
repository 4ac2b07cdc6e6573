/*
 * Variant of FriendsOfFriendsProvider that shows one inserted friends card of type 4 only while
 * social features are supported, the TWITTER account is not signed in and the card has not been
 * cleared. TwitterEventListener sets sourceType and pendingTag and reloads with a PROVIDER key. A
 * refresh can also show the card, but only on this instance's first refresh and at most once per
 * seven days. loadItems resets both fields after every load.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class TwitterFriendProvider extends FriendsOfFriendsProvider {
    /**
     * Per-entry trending open counts, shared by all instances.
     */
    static Map<String, Integer> trendCounts = new HashMap<String, Integer>();
    private static final long refreshInterval = TimeUnit.DAYS.toMillis(7L);
    /**
     * Static, so clearing the card in one instance disables it for every instance.
     */
    private static boolean cleared;
    private boolean firstLoad = true;
    TwitterFeedKind sourceType;
    private TwitterEventListener trendListener = new TwitterEventListener(this, (byte) 0);
    FetchParams pendingTag;

    public TwitterFriendProvider(FeedKey section) {
        super(section);
        EventBus.register(this.trendListener);
    }

    @Override
    public final void onActiveChanged(boolean active) {
        super.onActiveChanged(active);
        EventBus.unregister(this.trendListener);
    }

    @Override
    public final boolean accepts(FeedLoadType type) {
        return type.isRefresh() || type == FeedLoadType.PROVIDER;
    }

    @Override
    public final void onClear(FeedItemBase presenter) {
        cleared = true;
    }

    static boolean isTwitterFeedEnabled() {
        return NewsFeedStore.isSocialSupported() && !AppServices.getAccountManager()
                .getProvider(AccountType.TWITTER).isSignedIn() && !cleared;
    }

    private List<ImpressionTracker> buildFriendsFeed() {
        int viewType = ItemType.INSERTED;
        if (this.sourceType == null) {
            this.sourceType = TwitterFeedKind.TWITTER_FRIEND;
        }
        // Without an event's choice, the card uses the TWITTER_FRIEND source and offset 1.
        if (this.pendingTag == null) {
            this.pendingTag = FetchParams.byOffset(1);
        }
        ViewSpec listSection = new ViewSpec();
        listSection.type = 4;
        listSection.layout = viewType;
        listSection.params = this.pendingTag;
        listSection.presenter = new KeyedFilterItem(this, this.sourceType);
        return Collections.singletonList(listSection.build());
    }

    @Override
    protected final FetchState loadItems(CacheKey request) {
        List<ImpressionTracker> result = Collections.emptyList();
        if (isTwitterFeedEnabled()) {
            if (request.key == FeedLoadType.PROVIDER) {
                result = this.buildFriendsFeed();
            } else if (request.key.isRefresh() && this.firstLoad) {
                long time = System.currentTimeMillis();
                long lastTime = NewsFeedStore.getLoginLastRefreshingCheckTime();
                if (time - lastTime >= refreshInterval) {
                    NewsFeedStore.markLoginRefreshingChecked();
                    if (this.sourceType == null) {
                        this.sourceType = TwitterFeedKind.TWITTER_FRIEND;
                    }
                    this.pendingTag = FetchParams.byCount(7);
                    result = this.buildFriendsFeed();
                }
            }
        }
        // firstLoad flips on the first refresh even when the feed is disabled or the interval has
        // not passed, so later refreshes never retry.
        if (this.firstLoad && request.key.isRefresh()) {
            this.firstLoad = false;
        }
        // Reset so an event's choices affect only the next load.
        this.pendingTag = null;
        this.sourceType = null;
        return new FetchState(request.key, result, 0);
    }
}
