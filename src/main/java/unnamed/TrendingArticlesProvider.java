/*
 * Inserts a rate-us prompt item of type 14 into the feed when RateUsManager says it is due.
 * TrendingEventListener, registered on EventBus at construction, sets pendingTag to the placement
 * and calls reload. loadItems uses and then clears that tag, and resets the manager's per-article
 * counters after showing the prompt.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TrendingArticlesProvider extends BaseFeedProvider {
    final RateUsManager rateUs = RateUsManager.getInstance();
    FetchParams pendingTag;
    private TrendingEventListener trendListener = new TrendingEventListener(this, (byte) 0);

    public TrendingArticlesProvider(FeedKey section) {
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
        return type == FeedLoadType.REFRESH || type == FeedLoadType.PROVIDER;
    }

    @Override
    protected final FetchState loadItems(CacheKey request) {
        // With no stored check time, one is recorded before shouldShow is consulted.
        if (NewsFeedStore.getRateUsLastCheckTime() == 0L) {
            NewsFeedStore.markRateUsChecked();
        }
        List<ImpressionTracker> items = new ArrayList<ImpressionTracker>();
        if (this.rateUs.shouldShow(request.key)) {
            if (request.key.isRefresh()) {
                NewsFeedStore.markRateUsChecked();
            }
            this.rateUs.counters.clear();
            ViewSpec rateSection = new ViewSpec();
            rateSection.type = 14;
            rateSection.layout = ItemType.INSERTED;
            rateSection.params = this.pendingTag;
            rateSection.presenter = new FeedItemBase(this);
            items.add(rateSection.build());
        }
        // After any refresh allowRefresh is turned off, whether or not the prompt was shown.
        if (request.key.isRefresh()) {
            this.rateUs.allowRefresh = false;
        }
        // Resetting limits a tag to the load that follows the event that set it.
        this.pendingTag = null;
        return new FetchState(request.key, items, 0);
    }
}
