/*
 * Subscriber step for the shared-article request. When the returned article is of type normal and
 * has the same entry id as the provider's pendingArticle, it is flagged, built into one pinned
 * item at offset 1 with a PreloadFilter policy, delivered to the provider's listener and posted on
 * EventBus.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.Collections;
import rx.functions.Action1;

final class SharedArticleAction implements Action1 {
    final SharedArticleProvider provider;
    final FeedLoadType type;

    SharedArticleAction(SharedArticleProvider provider, FeedLoadType type) {
        this.provider = provider;
        this.type = type;
    }

    @Override
    public final void call(Object object) {
        Article article = (Article) object;
        if (article.getType().equals("normal") && article.getNewsEntryId().equals(this.provider.pendingArticle.getNewsEntryId())) {
            this.provider.tagArticle(article);
            article.setPinned(true);
            article.setRead(true);
            article.setDisliked(true);
            article.setPosition(1);
            ViewSpec spec = this.provider.store.createItem(this.provider, article);
            spec.layout = ItemType.PINNED;
            spec.params = FetchParams.byOffset(1);
            ImpressionTracker item = spec.build();
            item.listener = new PreloadFilter((byte) 0);
            this.provider.deliver(new FetchState(this.type, Collections.singletonList(item), 0));
            EventBus.post(new FeedItemWithData(this.provider.section, item));
        }
        // Cleared in every case, so the next reload skips the request until a new article is set.
        this.provider.pendingArticle = null;
    }
}
