/*
 * Produces one pinned item of type 39 with byLimit(0) params and a FeedItemBase presenter bound to
 * this provider, answering only the exact REFRESH and PRELOAD load types; the result carries the
 * request's load type.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

final class PreloadFeedProvider extends ArticleItemActions {
    public PreloadFeedProvider(FeedKey section) {
        super(section);
    }

    @Override
    public final boolean accepts(FeedLoadType type) {
        return type == FeedLoadType.REFRESH || type == FeedLoadType.PRELOAD;
    }

    @Override
    protected final FetchState loadItems(CacheKey request) {
        FeedLoadType loadType = request.key;
        ViewSpec mover = new ViewSpec();
        mover.type = 39;
        mover.layout = ItemType.PINNED;
        mover.params = FetchParams.byLimit(0);
        mover.presenter = new FeedItemBase(this);
        List items = Collections.singletonList(mover.build());
        return new FetchState(loadType, items, 0);
    }
}
