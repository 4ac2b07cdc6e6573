/*
 * Runs on ACTIVATED→SHOWN and marks the slot's loaded entry enabled; nothing happens when no slot
 * or entry is bound.
 */
package unnamed;

final class OnActivatedShownAction extends RunnableListener {
    final ArticleCardViewHolder holder;

    OnActivatedShownAction(ArticleCardViewHolder articleCardViewHolder) {
        holder = articleCardViewHolder;
    }

    @Override
    public final void run() {
        if (holder.binding != null) {
            final FeedItemSlot binding = holder.binding;
            if (binding.loaded != null) {
                binding.loaded.enabled = true;
            }
        }
    }
}
