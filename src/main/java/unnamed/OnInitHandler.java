package unnamed;

/**
 * Runs on entering INITIALIZED. Takes the slot from the bound source and registers the holder as
 * the slot's listener.
 */
final class OnInitHandler implements Listener<ImpressionTracker> {
    final ArticleCardViewHolder holder;

    OnInitHandler(ArticleCardViewHolder articleCardViewHolder) {
        holder = articleCardViewHolder;
    }

    @Override
    public final void onEvent(ImpressionTracker arg) {
        final ImpressionTracker params = arg;
        // Throws ClassCastException unless params.source is a TopicFilteredItem.
        holder.binding =
                ((TopicFilteredItem) params.source).kind;
        holder.binding.setListener(holder);
    }
}
