/*
 * Supplies a single inserted item of type 35 whose presenter is a FeedItemBase bound to this
 * provider.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

import java.util.Collections;
import java.util.List;

public final class DashboardFeedProvider extends BaseFeedProvider {
    public DashboardFeedProvider(FeedKey section) {
        super(section);
    }

    @Override
    public final boolean accepts(FeedLoadType type) {
        // A refresh type is accepted while DashboardService reports no sign-in; in every other
        // case the answer is whether the type is EMPTY_LOAD.
        if (type.isRefresh()) {
            DashboardService.getInstance();
            if (!DashboardService.isSignedIn()) {
                return true;
            }
        }
        return type == FeedLoadType.EMPTY_LOAD;
    }

    @Override
    protected final FetchState loadItems(CacheKey request) {
        ViewSpec header = new ViewSpec();
        header.type = 35;
        header.layout = ItemType.INSERTED;
        header.params = FetchParams.byCount(0);
        header.presenter = new FeedItemBase(this);
        List items = Collections.singletonList(header.build());
        // The state carries the request's load type and exactly one item.
        return new FetchState(request.key, items, 0);
    }
}
