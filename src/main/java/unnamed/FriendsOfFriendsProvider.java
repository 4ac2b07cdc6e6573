/*
 * Offers one standalone item of type 4 whose KeyedFilterItem presenter is fixed to the
 * TWITTER_FRIEND source, for refresh, RELOAD and PRELOAD loads. The factory adds it to
 * FRIENDS_OF_FRIENDS sections when the TWITTER account is not signed in, and TwitterFriendProvider
 * extends it.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class FriendsOfFriendsProvider extends BaseFeedProvider {
    public FriendsOfFriendsProvider(FeedKey section) {
        super(section);
    }

    @Override
    public boolean accepts(FeedLoadType type) {
        return type.isRefresh() || type == FeedLoadType.RELOAD || type == FeedLoadType.PRELOAD;
    }

    @Override
    protected FetchState loadItems(CacheKey request) {
        FeedLoadType resultKey = request.key;
        TwitterFeedKind source = TwitterFeedKind.TWITTER_FRIEND;
        int viewType = ItemType.STANDALONE;
        ViewSpec item = new ViewSpec();
        item.type = 4;
        item.layout = viewType;
        item.presenter = new KeyedFilterItem(this, source);
        List items = Collections.singletonList(item.build());
        return new FetchState(resultKey, items, 0);
    }
}
