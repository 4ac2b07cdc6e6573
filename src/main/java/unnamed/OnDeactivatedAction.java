/*
 * Runs on every move to DEACTIVATED and detaches the loaded item from the card view, leaving the
 * slot and its entry bound for later reattachment.
 */
package unnamed;

final class OnDeactivatedAction extends RunnableListener {
    final ArticleCardViewHolder holder;

    OnDeactivatedAction(ArticleCardViewHolder articleCardViewHolder) {
        holder = articleCardViewHolder;
    }

    @Override
    public final void run() {
        if (holder.binding != null) {
            final FeedItemSlot binding = holder.binding;
            if (binding.loaded != null) {
                binding.loaded.item.detach();
            }
        }
    }
}
