/*
 * Runnable that re-runs the feed's load-more and prefetch checks, passing false to both.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.feed.ui.FeedView;

public final class FeedResetRunnable
  implements Runnable
{
  final FeedView feedView;
  
  public FeedResetRunnable(FeedView feedView)
  {
    this.feedView = feedView;
  }
  
  @Override
  public final void run()
  {
    FeedView.checkLoadMore(this.feedView, false);
    FeedView.checkPrefetch(this.feedView, false);
  }
}
