package unnamed;

import com.opera.android.dashboard.newsfeed.feed.ui.FeedView;

final class FeedActivateRunnable
  implements Runnable
{
  final FeedActivator owner;
  
  FeedActivateRunnable(FeedActivator owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void run()
  {
    // No request is made while the view has no controller.
    if (FeedView.getControllerOf(this.owner.feedView) != null) {
      FeedView.getControllerOf(this.owner.feedView).request(CacheKey.of(FeedLoadType.FEED_VIEW_ACTIVATE));
    }
  }
}
