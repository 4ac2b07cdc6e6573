/*
 * Records a favorite for an article and, the first time a stored copy is seen unliked, marks that
 * copy liked and writes an update row keyed by its news entry id.
 */
package unnamed;

import android.content.ContentValues;
import android.util.Pair;

import com.opera.android.dashboard.newsfeed.data.Article;
import com.google.gson.Gson;
import rx.functions.Action1;

public final class ArticleFavoriteAction implements Action1 {
    final ArticleRepository repository;
    final Article article;
    /**
     * Set false in the only constructor and final, so call always takes the favorite_reported
     * branch.
     */
    final boolean reported;

    public ArticleFavoriteAction(ArticleRepository repository, Article article) {
        this.repository = repository;
        this.article = article;
        this.reported = false;
    }

    @Override
    public final void call(Object obj) {
        Pair<Article, Article> pair = (Pair) obj;
        // A null first element means there is no stored copy, so only the tracker is told and
        // nothing is written.
        if (pair.first == null) {
            repository.tracker.trackFavorite(article);
        } else if (!pair.first.isLiked()) {
            pair.first.setLiked(true);
            repository.tracker.trackFavorite(article);
            ContentValues contentValues = new ContentValues();
            if (reported) {
                contentValues.put("articles", new Gson().toJson(pair.second.getRelatedArticles()));
            } else {
                contentValues.put("favorite_reported", Integer.valueOf(1));
            }
            repository.updateArticle(pair.second.getNewsEntryId(), contentValues);
        }
    }
}
