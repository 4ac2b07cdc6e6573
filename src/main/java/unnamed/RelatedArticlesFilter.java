/*
 * Card policy for related-article cards: its item check is always true, and its feed check is true
 * only for refresh loads triggered by preload.
 */
package unnamed;

final class RelatedArticlesFilter implements CardKeepPolicy {
    private RelatedArticlesFilter() {
    }

    RelatedArticlesFilter(byte b) {
        this();
    }

    @Override
    public final boolean onItemEvent(FeedCardAdapter source, int position) {
        return true;
    }

    @Override
    public final boolean onFeedEvent(FeedLoadType loadType, RefreshTrigger trigger) {
        return loadType.isRefresh() && trigger == RefreshTrigger.PRELOAD;
    }
}
