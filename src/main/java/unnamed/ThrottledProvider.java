/*
 * Wraps another feed loader and resets it once its hasMore has stayed true for longer than
 * intervalMs. load and hasMore both check this timer first.
 */
package unnamed;

final class ThrottledProvider extends BaseFeedLoader {
    private final long intervalMs;
    private long lastTime;

    ThrottledProvider(FeedLoader provider, long intervalMs) {
        super(provider);
        this.intervalMs = intervalMs;
    }

    @Override
    public final void load() {
        refreshTimestamp();
        super.load();
    }

    @Override
    public final boolean hasMore() {
        refreshTimestamp();
        return super.hasMore();
    }

    private void refreshTimestamp() {
        // lastTime is set to now whenever it is unset or the wrapped loader reports false. Once
        // hasMore is true and more than intervalMs has passed since then, the loader is reset and
        // the timer cleared.
        if (lastTime != 0 && super.hasMore()) {
            if (lastTime + intervalMs < System.currentTimeMillis()) {
                reset();
                lastTime = 0;
            }
        } else {
            lastTime = System.currentTimeMillis();
        }
    }
}
