/*
 * Click handler for a related-article header. It posts a ClickEvent built from a FeedKey of the
 * item's source name and the item's subtitle, then logs a more-click with the holder's current
 * position.
 */
package unnamed;

import android.view.View;

final class PromotedClickListener implements View.OnClickListener {
    final PromotedHolder holder;
    final RelatedArticleSection item;
    final ImpressionTracker card;

    PromotedClickListener(PromotedHolder holder, RelatedArticleSection item, ImpressionTracker card) {
        this.holder = holder;
        this.item = item;
        this.card = card;
    }

    @Override
    public final void onClick(View v) {
        EventBus.post(new ClickEvent(new FeedKey(this.item.sourceName), this.item.subtitle));
        NewsEventLogger.getInstance().logMoreClick(this.card, this.holder.getPosition());
    }
}
