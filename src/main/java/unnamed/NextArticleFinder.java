package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

/**
 * Given an article, returns the one to play after it, or null.
 */
public interface NextArticleFinder {
    Article findNext(Article article);
}
