/*
 * Holds one page of feed articles with the cursor for the next page, and keeps the article list
 * non-null whichever constructor runs.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.Collections;
import java.util.List;

public class ArticlePage {
  private List<Article> articles;
  private String cursor;

  public ArticlePage() {
    this.articles = Collections.emptyList();
  }

  public ArticlePage(List<Article> articles, String cursor) {
    this.articles = articles;
    // A null list becomes the shared immutable empty list, so getArticles never returns null but
    // may return a list that rejects changes.
    if (this.articles == null) {
      this.articles = Collections.emptyList();
    }
    this.cursor = cursor;
  }

  /**
   * False for both a null cursor and an empty one.
   */
  public boolean hasCursor() {
    return !TextUtils.isEmpty(cursor);
  }

  public String getCursor() {
    return cursor;
  }

  public List<Article> getArticles() {
    return articles;
  }
}
