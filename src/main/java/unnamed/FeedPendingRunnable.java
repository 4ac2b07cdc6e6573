/*
 * Runnable that purges marked items from the feed's adapter, doing nothing while the feed has no
 * adapter.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.feed.ui.FeedView;

public final class FeedPendingRunnable
  implements Runnable
{
  final FeedView feedView;
  
  public FeedPendingRunnable(FeedView feedView)
  {
    this.feedView = feedView;
  }
  
  @Override
  public final void run()
  {
    if (this.feedView.adapter != null) {
      this.feedView.adapter.purgeMarked();
    }
  }
}
