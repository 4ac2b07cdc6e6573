package unnamed;

/**
 * Clears the feed's pending request.
 */
final class ClearRequestCallback implements ResultAction {
    final ArticleFeed feed;

    ClearRequestCallback(ArticleFeed feed) {
        this.feed = feed;
    }

    @Override
    public final void call(Object arg) {
        this.feed.subscription = null;
    }
}
