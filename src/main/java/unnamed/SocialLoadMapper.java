/*
 * Turns an ArticlePage into the FetchState for a SocialFeed load. Each article is tagged and
 * turned into a card by the feed's item factory, and the offset counts built cards whose article
 * reports isNotFoldingSet. The list ends with a spacer card when nothing was built or the page has
 * no cursor; otherwise it ends with the feed's footer, and the page's cursor is kept for the next
 * load.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.ArrayList;
import java.util.List;
import rx.functions.Func1;

final class SocialLoadMapper implements Func1 {
    final SocialFeed feed;
    final CacheKey request;

    SocialLoadMapper(SocialFeed feed, CacheKey request) {
        this.feed = feed;
        this.request = request;
    }

    @Override
    public final Object call(Object arg) {
        ArticlePage page = (ArticlePage) arg;
        List<ImpressionTracker> result = new ArrayList();
        int offset = 0;
        for (Article article : page.getArticles()) {
            this.feed.tagArticle(article);
            ViewSpec spec = this.feed.itemFactory.createItem(this.feed, article);
            if (spec != null) {
                ImpressionTracker tracker = spec.build();
                // Example: three cards built, two of them from articles with isNotFoldingSet true,
                // give an offset of 2.
                if (article.isNotFoldingSet()) {
                    offset++;
                }
                result.add(tracker);
            }
        }
        // This also catches pages where the factory returned null for every article, so a page
        // never ends without a closing card.
        if (result.isEmpty() || !page.hasCursor()) {
            ViewSpec emptySpec = new ViewSpec();
            emptySpec.type = 6;
            emptySpec.layout = ItemType.EMPTY;
            emptySpec.params = FetchParams.byCount(1073741823);
            emptySpec.presenter = new SpacerItem(this.feed);
            result.add(emptySpec.build());
            this.feed.nextCursor = null;
        } else {
            result.add(this.feed.buildFooter());
            this.feed.nextCursor = page.getCursor();
        }
        return new FetchState(this.request.key, result, offset);
    }
}
