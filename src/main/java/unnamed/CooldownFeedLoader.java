/*
 * Decorator that counts start events since the last result or reset. It reports more to load once
 * two such starts pass without items, or whenever the wrapped loader has more.
 */
package unnamed;

import java.util.List;

final class CooldownFeedLoader extends BaseFeedLoader {
    private final int maxFailures;
    private int failures;

    public CooldownFeedLoader(FeedLoader feedLoader) {
        super(feedLoader);
        this.maxFailures = 2;
    }

    @Override
    protected final void onItemsLoaded(List<FeedItem> items) {
        this.failures = 0;
    }

    @Override
    protected final void onLoading() {
        this.failures++;
    }

    @Override
    public final boolean hasMore() {
        return this.failures >= this.maxFailures || super.hasMore();
    }

    @Override
    public final void reset() {
        super.reset();
        this.failures = 0;
    }
}
