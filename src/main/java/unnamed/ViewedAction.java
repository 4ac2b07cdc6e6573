/*
 * Marks the first article of a recent pair as internally viewed and persists it under the second
 * article's entry id, skipping pairs whose first article is missing or hidden.
 */
package unnamed;

import android.content.ContentValues;
import android.util.Pair;

import com.opera.android.dashboard.newsfeed.data.Article;
import com.google.gson.Gson;
import rx.functions.Action1;

final class ViewedAction implements Action1 {
    final ArticleRepository owner;
    final boolean fullPair;

    ViewedAction(ArticleRepository articleRepository, boolean fullPair) {
        this.owner = articleRepository;
        this.fullPair = fullPair;
    }

    @Override
    public final void call(Object value) {
        Pair articlePair = (Pair) value;
        if (articlePair.first != null && !((Article) articlePair.first).isHidden()) {
            ((Article) articlePair.first).setInternalViewed(true);
            ContentValues articleValues = new ContentValues();
            // With fullPair set, the second article's related articles are stored as JSON instead
            // of the internal_viewed flag; the first's in-memory flag is set either way.
            if (fullPair) {
                articleValues.put("articles", new Gson().toJson(((Article) articlePair.second).getRelatedArticles()));
            } else {
                articleValues.put("internal_viewed", Integer.valueOf(1));
            }
            owner.updateArticle(((Article) articlePair.second).getNewsEntryId(), articleValues);
        }
    }
}
