/*
 * Handles a page of related articles requested after an article is opened in an ArticleFeed. A
 * non-empty page first drops matching cached articles. Only pages with two or more articles become
 * a related-articles card, labelled with the tag, or with the title when the tag is empty. The
 * card is queued in feed.items for the next loadItems call, and a KeyedFeedEntry is posted with
 * the anchor tracker.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.List;
import rx.functions.Action1;

final class ArticleBatchCallback implements Action1 {
    final ArticleFeed feed;
    final String tag;
    final String title;
    final Article defaultArticle;
    final Article altArticle;
    final TabOpenSource source;
    final int position;

    ArticleBatchCallback(ArticleFeed feed, String tag, String title, Article defaultArticle, Article altArticle, TabOpenSource source, int position) {
        this.feed = feed;
        this.tag = tag;
        this.title = title;
        this.defaultArticle = defaultArticle;
        this.altArticle = altArticle;
        this.source = source;
        this.position = position;
    }

    @Override
    public final void call(Object arg) {
        ArticleListPage page = (ArticleListPage) arg;
        List<Article> articles = page.getArticles();
        if (articles != null && !articles.isEmpty()) {
            this.feed.dropCachedArticles(articles);
            // A single related article is not shown as a card. Size 1 skips straight to clearing
            // the subscription.
            if (articles.size() > 1) {
                this.feed.tagArticles(articles);
                ArticleFeed.prefetchImages(articles);
                boolean emptyTag = TextUtils.isEmpty(this.tag);
                String reason = emptyTag ? this.title : this.tag;
                Article source = emptyTag ? this.defaultArticle : this.altArticle;
                // With an empty tag, the anchor is looked up by the reason string as an id.
                // Otherwise it is built from the alternate article.
                ImpressionTracker anchor = emptyTag ? ImpressionTracker.forArticleId(this.feed, reason) : ImpressionTracker.forArticle(this.feed, source);
                for (Article article : articles) {
                    article.setRecommendReason(reason);
                }
                ViewSpec spec = new ViewSpec();
                spec.layout = ItemType.HEADER;
                spec.params = FetchParams.fromParentWithIndex(anchor, 1);
                spec.type = this.feed.pageSize();
                spec.presenter = new RelatedArticleSection(this.feed, reason, this.source, this.position, articles, page.getTitle(), page.getMoreId(), page.getMoreTitle(), page.getPreviewPageTitle());
                ImpressionTracker tracker = spec.build();
                // The item check of RelatedArticlesFilter is always true. Its feed check is true
                // only for refresh loads triggered by preload.
                tracker.listener = new RelatedArticlesFilter((byte) 0);
                this.feed.items.add(tracker);
                EventBus.post(new KeyedFeedEntry(this.feed.getSection(), anchor));
            }
        }
        // This runs for null and empty pages too, so a finished request never leaves a
        // subscription behind for loadItems to unsubscribe.
        this.feed.subscription = null;
    }
}
