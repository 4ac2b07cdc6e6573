/*
 * Card policy whose item check looks at the positions around an index, and whose feed check is
 * false for every event.
 */
package unnamed;

final class CardSeparatorFilter implements CardKeepPolicy {
    private CardSeparatorFilter() {
    }

    CardSeparatorFilter(byte b) {
        this();
    }

    // True only when neither the previous nor the current item is an article section.
    @Override
    public final boolean onItemEvent(FeedCardAdapter source, int position) {
        // Position 0 has no previous item, and a position at or past the item count has no current
        // item. Both cases count as not being an article section.
        if (position <= 0 || !(source.getItem(position - 1).source instanceof ArticleSection)) {
            if (position >= source.getItemCount() || !(source.getItem(position).source instanceof ArticleSection)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final boolean onFeedEvent(FeedLoadType loadType, RefreshTrigger trigger) {
        return false;
    }
}
