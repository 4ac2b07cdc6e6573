/*
 * Copies a loaded FeedItem into the card's views and shows the card, or hides it when the item is
 * null. Title goes to titleView, date to actionButton, author to dateView and URL to sourceView;
 * the main image loads the image URL when layoutType is 25 and the avatar URL otherwise, while the
 * secondary image always gets the avatar.
 */
package unnamed;

final class OnLoadedHandler implements Listener<FeedItem> {
    final ArticleCardViewHolder holder;

    OnLoadedHandler(ArticleCardViewHolder articleCardViewHolder) {
        holder = articleCardViewHolder;
    }

    @Override
    public final void onEvent(final FeedItem feedItem) {
        if (feedItem == null) {
            holder.setCardVisible(false);
        } else {
            holder.setCardVisible(true);
            holder.titleView.setText(feedItem.getTitle());
            holder.actionButton.setText(feedItem.getDate());
            if (holder.layoutType == 25) {
                holder.imageLoader.load(feedItem.getImageUrl()).into(holder.imageView, null);
            } else {
                holder.imageLoader.load(feedItem.getAvatarUrl()).into(holder.imageView, null);
            }
            if (holder.secondaryImageView != null) {
                holder.imageLoader.load(feedItem.getAvatarUrl()).into(holder.secondaryImageView, null);
            }
            if (holder.sourceView != null) {
                holder.sourceView.setText(feedItem.getUrl());
            }
            if (holder.dateView != null) {
                holder.dateView.setText(feedItem.getAuthor());
            }
        }
    }
}
