/*
 * Card policy attached to shared article items: it returns true for every item event, and for a
 * feed event only when a refresh load comes with the PRELOAD trigger.
 */
package unnamed;

final class PreloadFilter implements CardKeepPolicy {
    private PreloadFilter() {
    }

    @Override
    public final boolean onItemEvent(FeedCardAdapter adapter, int position) {
        return true;
    }

    @Override
    public final boolean onFeedEvent(FeedLoadType loadType, RefreshTrigger trigger) {
        return loadType.isRefresh() && trigger == RefreshTrigger.PRELOAD;
    }

    PreloadFilter(byte b) {
        this();
    }
}
