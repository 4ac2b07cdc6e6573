/*
 * Turns a list of hot news articles into cards queued on an IdleClearFeed, and announces each card
 * with a KeyedFeedSpacer event. Each article is tagged and passed to the feed's item factory.
 * Articles for which the factory returns null produce no card and no event.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.List;
import rx.functions.Action1;

final class ArticleListCallback implements Action1 {
    final IdleClearFeed feed;

    ArticleListCallback(IdleClearFeed feed) {
        this.feed = feed;
    }

    @Override
    public final void call(Object arg) {
        List<Article> result = (List) arg;
        if (result != null && !result.isEmpty()) {
            this.feed.dropCachedArticles(result);
            for (Article article : result) {
                this.feed.tagArticle(article);
                ViewSpec spec = this.feed.provider.createItem(this.feed, article);
                if (spec != null) {
                    // Every queued card is built with an offset of 1.
                    spec.params = FetchParams.byOffset(1);
                    ImpressionTracker tracker = spec.build();
                    // Only article sections with more than one item get their images prefetched
                    // and a CardSeparatorFilter. The item check of that filter is true only when
                    // neither neighbouring position holds an article section.
                    if (tracker.source instanceof ArticleSection) {
                        if (((ArticleSection) tracker.source).getItems().size() > 1) {
                            IdleClearFeed.prefetchImages(((ArticleSection) tracker.source).getItems());
                            tracker.listener = new CardSeparatorFilter((byte) 0);
                        }
                    }
                    this.feed.items.add(tracker);
                    EventBus.post(new KeyedFeedSpacer(this.feed.getSection()));
                }
            }
        }
    }
}
