/*
 * Merges a fetched social page into the feed's store, replacing the store on REFRESH, and returns
 * the next page of 20 from the store together with the response cursor. If the merger keeps
 * nothing, no batch is recorded and an empty ArticlePage is returned.
 */
package unnamed;

import rx.functions.Func1;

final class SocialRefreshMapper implements Func1 {
    final SocialFeed feed;
    final CacheKey request;

    SocialRefreshMapper(SocialFeed feed, CacheKey request) {
        this.feed = feed;
        this.request = request;
    }

    @Override
    public final Object call(Object arg) {
        ArticlePage page = (ArticlePage) arg;
        if (!this.feed.cache.merge(page.getArticles(), this.request.key == FeedLoadType.REFRESH, this.feed.getLoadPolicy(this.request.key)).isEmpty()) {
            FeedTracker.getInstance().recordFeedBatch(this.request.key, page.getArticles());
            return new ArticlePage(this.feed.cache.nextPage(SocialFeed.isRefreshable(this.request.key), 20), page.getCursor());
        }
        return new ArticlePage();
    }
}
