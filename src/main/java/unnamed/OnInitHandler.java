/*
 * On INITIALIZED, takes the slot from the tracker's TopicFilteredItem source and registers the
 * holder with it as its ItemLoadedListener.
 */
package unnamed;

final class OnInitHandler implements Listener<ImpressionTracker> {
    final ArticleCardViewHolder holder;

    OnInitHandler(ArticleCardViewHolder articleCardViewHolder) {
        holder = articleCardViewHolder;
    }

    @Override
    public final void onEvent(final ImpressionTracker params) {
        holder.binding =
                ((TopicFilteredItem) params.source).kind;
        holder.binding.setListener(holder);
    }
}
