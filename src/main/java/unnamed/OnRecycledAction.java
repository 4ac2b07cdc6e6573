/*
 * On RECYCLED, unregisters the holder from its slot, drops the slot and cancels Picasso loads into
 * both image views so late results do not land on a reused card.
 */
package unnamed;

final class OnRecycledAction extends RunnableListener {
    final ArticleCardViewHolder holder;

    OnRecycledAction(ArticleCardViewHolder articleCardViewHolder) {
        holder = articleCardViewHolder;
    }

    @Override
    public final void run() {
        if (holder.binding != null) {
            holder.binding.setListener(null);
            holder.binding = null;
        }
        holder.imageLoader.cancelRequest(holder.imageView);
        if (holder.secondaryImageView != null) {
            holder.imageLoader.cancelRequest(holder.secondaryImageView);
        }
    }
}
