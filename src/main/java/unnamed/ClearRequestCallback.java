/*
 * Error handler for the related-articles request; it only clears the feed's stored subscription.
 */
package unnamed;

import rx.functions.Action1;

final class ClearRequestCallback implements Action1 {
    final ArticleFeed feed;

    ClearRequestCallback(ArticleFeed feed) {
        this.feed = feed;
    }

    @Override
    public final void call(Object arg) {
        this.feed.subscription = null;
    }
}
