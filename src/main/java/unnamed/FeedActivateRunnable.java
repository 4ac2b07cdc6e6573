/*
 * Runnable that sends a FEED_VIEW_ACTIVATE request to the owner view's controller, doing nothing
 * while no controller is attached.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.feed.ui.FeedView;

final class FeedActivateRunnable
  implements Runnable
{
  final FeedLayoutChangeListener owner;
  
  FeedActivateRunnable(FeedLayoutChangeListener owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void run()
  {
    if (this.owner.view.getController() != null) {
      this.owner.view.getController().request(CacheKey.of(FeedLoadType.FEED_VIEW_ACTIVATE));
    }
  }
}
