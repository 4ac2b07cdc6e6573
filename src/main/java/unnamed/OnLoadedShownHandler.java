/*
 * Handler for SHOWN→LOADED: it detaches the currently attached item, binds the new FeedItem as
 * OnLoadedHandler does, then dispatches ACTIVATED and SHOWN in that order.
 */
package unnamed;

final class OnLoadedShownHandler implements Listener<FeedItem> {
    final ArticleCardViewHolder holder;

    OnLoadedShownHandler(ArticleCardViewHolder articleCardViewHolder) {
        holder = articleCardViewHolder;
    }

    @Override
    public final void onEvent(final FeedItem feedItem) {
        // Detaching comes first, so the old entry is off the view before new content is bound.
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
        // These two dispatches replay the path to SHOWN: LOADED→ACTIVATED runs OnShownBindAction
        // to attach or poll an entry, and ACTIVATED→SHOWN enables it. Dispatching SHOWN straight
        // from LOADED would run OnShownAction instead.
        holder.stateMachine.dispatch(CardLifecycleState.ACTIVATED, null);
        holder.stateMachine.dispatch(CardLifecycleState.SHOWN, null);
    }
}
