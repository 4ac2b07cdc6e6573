/*
 * Reports that an article was marked favorite, using the FAVORITE action with or without the
 * article.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

public class FavoriteEvent extends NewsEvent {
    public FavoriteEvent() {
        super(EventAction.FAVORITE);
    }

    public FavoriteEvent(Article article) {
        super(EventAction.FAVORITE, article);
    }
}
