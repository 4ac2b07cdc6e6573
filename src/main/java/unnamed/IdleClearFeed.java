/*
 * Feed section that queues cards built from hot news and hands them out on the next scroll-idle
 * load. FeedEventHandler refills or clears items in response to section events,
 * ArticleListCallback appends the cards, and loadItems returns an immutable snapshot and empties
 * the queue. The handler is registered at construction and unregistered on any active change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class IdleClearFeed extends ArticleItemActions {
    private FeedEventHandler subscriber = new FeedEventHandler(this, (byte) 0);
    List<ImpressionTracker> items = new LinkedList();
    final ItemFactory provider;

    public IdleClearFeed(FeedKey feedKey, ItemFactory provider) {
        super(feedKey);
        this.provider = provider;
        EventBus.register(this.subscriber);
    }

    @Override
    public final boolean accepts(FeedLoadType loadType) {
        return loadType == FeedLoadType.FEED_VIEW_SCROLL_IDLE;
    }

    @Override
    protected final boolean isTrackingEnabled() {
        return false;
    }

    @Override
    protected final FetchState loadItems(CacheKey request) {
        List<ImpressionTracker> result = new ArrayList();
        result.addAll(this.items);
        FetchState state = new FetchState(request.key, Collections.unmodifiableList(result), 0);
        // Emptying the queue after the copy means each queued card is delivered once.
        clearItems();
        return state;
    }

    @Override
    public final void onActiveChanged(boolean active) {
        super.onActiveChanged(active);
        EventBus.unregister(this.subscriber);
    }

    final void clearItems() {
        this.items.clear();
    }
}
