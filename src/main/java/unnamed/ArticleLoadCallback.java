/*
 * Appends the playable videos from a loaded page to the adapter's list. Each one is tagged with
 * the source article's entry id as its recommend reason and marked selected. The batch is then
 * closed with the empty-article sentinel and the inserted range is announced.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;
import rx.functions.Action1;

final class ArticleLoadCallback implements Action1 {
    final VideoFeedAdapter adapter;
    final Article article;

    ArticleLoadCallback(VideoFeedAdapter adapter, Article article) {
        this.adapter = adapter;
        this.article = article;
    }

    @Override
    public final void call(Object pageObject) {
        ArticleListPage page = (ArticleListPage) pageObject;
        int size = adapter.articles.size();
        int count = 0;
        for (Article loaded : page.getArticles()) {
            if (loaded.isVideoPlayable()) {
                loaded.setRecommendReason(article.getNewsEntryId());
                loaded.getVideoInfo().setSelected(true);
                adapter.articles.add(loaded);
                count++;
            }
        }
        if (count != 0) {
            adapter.articles.add(Article.EMPTY_ARTICLE);
            // The range counts the videos plus the sentinel. Example: with one item listed and two
            // playable videos, three items are inserted from position 1. With no playable video,
            // nothing is added, not even the sentinel.
            adapter.notifyItemRangeInserted(size, count + 1);
        }
    }
}
