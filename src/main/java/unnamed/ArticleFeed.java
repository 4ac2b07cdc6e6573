/*
 * Feed section that collects related-article cards produced in the background and hands them out
 * on the next view-activate load. ArticleOpenHandler starts a request when an article is opened,
 * ArticleBatchCallback appends the resulting card to items, and loadItems drains items into an
 * immutable snapshot. The handler is registered on the event bus at construction and unregistered
 * on any active change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import rx.Subscription;

public class ArticleFeed extends ArticleItemActions {
    Subscription subscription;
    private ArticleOpenHandler handler = new ArticleOpenHandler(this, (byte) 0);
    List<ImpressionTracker> items = new LinkedList();

    public ArticleFeed(FeedKey feedKey) {
        super(feedKey);
        EventBus.register(this.handler);
    }

    @Override
    public final boolean accepts(FeedLoadType loadType) {
        return loadType == FeedLoadType.FEED_VIEW_ACTIVATE;
    }

    @Override
    protected final boolean isTrackingEnabled() {
        return false;
    }

    @Override
    protected final FetchState loadItems(CacheKey request) {
        // Cancels an in-flight related-articles request so that it cannot add a card after this
        // snapshot is taken.
        if (this.subscription != null) {
            this.subscription.unsubscribe();
            this.subscription = null;
        }
        List<ImpressionTracker> result = new ArrayList();
        result.addAll(this.items);
        FetchState state = new FetchState(request.key, Collections.unmodifiableList(result), 0);
        this.items.clear();
        return state;
    }

    @Override
    public final void onActiveChanged(boolean active) {
        super.onActiveChanged(active);
        EventBus.unregister(this.handler);
    }

    /**
     * Used as ViewSpec.type for related-article cards; subclasses override it.
     */
    protected int pageSize() {
        return 10;
    }
}
