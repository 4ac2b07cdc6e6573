/*
 * Event-bus subscriber that requests articles related to one just opened in the feed's own
 * section. A request starts only when the article's content tag matches the section key, the
 * article has a news entry id, and the source is neither a hot-topic nor a related-article tab.
 * The resulting subscription is stored on the feed, so ArticleBatchCallback or
 * ClearRequestCallback can clear it and loadItems can cancel it.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.dashboard.newsfeed.data.Article;
import com.squareup.otto.Subscribe;
import rx.Observable;

final class ArticleOpenHandler {
    final ArticleFeed feed;

    private ArticleOpenHandler(ArticleFeed feed) {
        this.feed = feed;
    }

    ArticleOpenHandler(ArticleFeed feed, byte b) {
        this(feed);
    }

    @Subscribe
    public final void onArticleOpened(ArticleOpenEvent event) {
        boolean eligible = false;
        if (TextUtils.equals(this.feed.getSection().key, event.article.getContentTag())) {
            Article article = event.article;
            // Opens coming from a related-article or hot-topic card never start a new request,
            // even inside this section.
            if (!(article.getNewsEntryId() == null || event.source == TabOpenSource.HotTopicArticle || event.source == TabOpenSource.RelatedArticle)) {
                eligible = true;
            }
            if (eligible) {
                ArticleFeed feed = this.feed;
                Article openedArticle = event.article;
                Article alternateArticle = event.alternate;
                TabOpenSource tabSource = event.source;
                int resultCount = event.position;
                String entryId = openedArticle.getNewsEntryId();
                // With no alternate article, the tag passed on is the empty string, so
                // ArticleBatchCallback labels the card with the opened article's entry id.
                String alternateEntryId = alternateArticle == null ? "" : alternateArticle.getNewsEntryId();
                String category = openedArticle.getCategory();
                String categoryTag = openedArticle.getType();
                Observable requestObservable = ArticleRepository.getInstance().requestArticles(entryId, categoryTag, category);
                // Kept so that loadItems can cancel the request. Any earlier request is cancelled
                // before being replaced here.
                if (feed.subscription != null) {
                    feed.subscription.unsubscribe();
                }
                // The alternate entry id fills the tag slot and the opened article's entry id
                // fills the title slot.
                feed.subscription = requestObservable.subscribe(new ArticleBatchCallback(feed, alternateEntryId, entryId, openedArticle, alternateArticle, tabSource, resultCount), new ClearRequestCallback(feed));
            }
        }
    }
}
