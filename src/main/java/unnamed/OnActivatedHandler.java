/*
 * Handler for the ACTIVATED→LOADED move. It detaches the item currently attached to the card,
 * binds the new FeedItem into the views the same way OnLoadedHandler does (or hides the card on
 * null), and then dispatches ACTIVATED so the card returns to the active state.
 */
package unnamed;

final class OnActivatedHandler implements Listener<FeedItem> {
    final ArticleCardViewHolder holder;

    OnActivatedHandler(ArticleCardViewHolder articleCardViewHolder) {
        holder = articleCardViewHolder;
    }

    @Override
    public final void onEvent(final FeedItem feedItem) {
        if (holder.binding != null) {
            final FeedItemSlot binding = holder.binding;
            if (binding.loaded != null) {
                binding.loaded.item.detach();
            }
        }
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
        // From LOADED this runs OnShownBindAction, which attaches the slot's loaded entry to the
        // view or polls a new one.
        holder.stateMachine.dispatch(CardLifecycleState.ACTIVATED, null);
    }
}
