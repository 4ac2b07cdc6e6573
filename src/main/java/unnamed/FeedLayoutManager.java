package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.opera.android.dashboard.newsfeed.feed.ui.FeedView;

public final class FeedLayoutManager
  extends LinearLayoutManager
{
  final FeedView feedView;
  
  public FeedLayoutManager(FeedView feedView)
  {
    this.feedView = feedView;
  }
  
  @Override
  public final void c(LayoutContext layoutContext, LayoutRequest layoutRequest)
  {
    super.c(layoutContext, layoutRequest);
    // Load-more and prefetch checks run only when layoutRequest.g is false.
    if (!layoutRequest.g)
    {
      FeedView.checkLoadMore(this.feedView, false);
      FeedView.checkPrefetch(this.feedView, true);
    }
  }
  
  @Override
  protected final int a(LayoutRequest layoutRequest)
  {
    // At least half the size held in this.y; for example, a size of 1600 gives no less than 800.
    return Math.max(super.a(layoutRequest), View.MeasureSpec.getSize(this.y) / 2);
  }
}
