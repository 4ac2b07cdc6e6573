/*
 * Click handler for a trending card: it posts a ClickEvent with the card's feed key and the
 * trending item's title, then logs a "more" click for the bound section at the holder's current
 * adapter position.
 */
package unnamed;

import android.view.View;

final class TrendingClickListener implements View.OnClickListener {
    final TrendingViewHolder holder;
    final FeedKey section;
    final TrendingArticleItem data;
    final ImpressionTracker item;

    TrendingClickListener(TrendingViewHolder trendingViewHolder, FeedKey feedKey, TrendingArticleItem trendingArticleItem, ImpressionTracker sectionBinder) {
        this.holder = trendingViewHolder;
        this.section = feedKey;
        this.data = trendingArticleItem;
        this.item = sectionBinder;
    }

    @Override
    public final void onClick(View view) {
        EventBus.post(new ClickEvent(this.section, this.data.getTitle()));
        NewsEventLogger.getInstance().logMoreClick(this.item, this.holder.getAdapterPosition());
    }
}
