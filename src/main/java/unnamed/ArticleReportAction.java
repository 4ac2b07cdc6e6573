/*
 * Records an engagement (article, start, end, ratio) with the tracker and, the first time a stored
 * copy is seen not disliked, marks it disliked and writes an update row keyed by its news entry
 * id.
 */
package unnamed;

import android.content.ContentValues;
import android.util.Pair;

import com.opera.android.dashboard.newsfeed.data.Article;
import com.google.gson.Gson;
import rx.functions.Action1;

final class ArticleReportAction implements Action1 {
    final ArticleRepository repository;
    final Article article;
    final long start;
    final long end;
    final double ratio;
    final boolean reported;

    ArticleReportAction(ArticleRepository repository, Article article, long start, long end,
                        double ratio, boolean reported) {
        this.repository = repository;
        this.article = article;
        this.start = start;
        this.end = end;
        this.ratio = ratio;
        this.reported = reported;
    }

    @Override
    public final void call(Object obj) {
        Pair<Article, Article> articlePair = (Pair) obj;
        // A null first element means there is no stored copy, so only the engagement is recorded.
        if (articlePair.first == null) {
            repository.tracker.recordEngagement(article, start, end, ratio);
        } else if (!articlePair.first.isDisliked()) {
            articlePair.first.setDisliked(true);
            repository.tracker.recordEngagement(article, start, end, ratio);
            ContentValues contentValues = new ContentValues();
            // With reported true, the related-articles list is serialized to JSON into the
            // articles column; otherwise only stay_reported is set to 1.
            if (reported) {
                contentValues.put("articles", new Gson().toJson(articlePair.second.getRelatedArticles()));
            } else {
                contentValues.put("stay_reported", Integer.valueOf(1));
            }
            repository.updateArticle(articlePair.second.getNewsEntryId(), contentValues);
        }
    }
}
