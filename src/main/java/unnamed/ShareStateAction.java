/*
 * Applies the "f" share label to the stored side of a recent pair and reports the action to the
 * tracker. With no stored first article it only reports; when the first already carries "f" it
 * does nothing.
 */
package unnamed;

import android.content.ContentValues;
import android.text.TextUtils;
import android.util.Pair;

import com.opera.android.dashboard.newsfeed.data.Article;
import com.google.gson.Gson;
import rx.functions.Action1;

final class ShareStateAction implements Action1 {
    final ArticleRepository owner;
    final boolean fullPair = false;
    final Article article;

    ShareStateAction(ArticleRepository articleRepository, Article article) {
        this.owner = articleRepository;
        this.article = article;
    }

    @Override
    public final void call(Object value) {
        Pair articlePair = (Pair) value;
        if (articlePair.first == null) {
            owner.tracker.recordAction(article);
        } else if (!TextUtils.equals(((Article) articlePair.first).getLabel(), "f")) {
            ((Article) articlePair.second).setLabel("f");
            owner.tracker.recordAction(article);
            ContentValues articleValues = new ContentValues();
            // fullPair is fixed at false, so the share_state column is the one written, never the
            // related articles.
            if (fullPair) {
                articleValues.put("articles", new Gson().toJson(((Article) articlePair.second).getRelatedArticles()));
            } else {
                articleValues.put("share_state", ((Article) articlePair.second).getLabel());
            }
            owner.updateArticle(((Article) articlePair.second).getNewsEntryId(), articleValues);
        }
    }
}
