package unnamed;

/**
 * Forwards each FeedItem event to the presenter's onLoaded.
 */
final class FeedItemEventListener implements Listener<FeedItem>
{
    final ArticleCardViewHolder presenter;

    FeedItemEventListener(ArticleCardViewHolder articleCardViewHolder)
    {
        presenter = articleCardViewHolder;
    }

    public final void onEvent(FeedItem item)
    {
        presenter.onLoaded(item);
    }
}
