/*
 * No-op base for overlay observers; subclasses override only the events they need, such as
 * onProgress, which ReadingProgressListener sends.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

public class ArticleObserver {
  public void onArticleChanged(Article newArticle, Article oldArticle, TabOpenSource source, int position) {}

  public void onStateChanged(boolean loading, boolean failed) {}

  public void onShow() {}

  public void onHide() {}

  public void onProgress(int progress) {}
}
