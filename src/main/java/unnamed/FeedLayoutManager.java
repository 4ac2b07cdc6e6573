package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.opera.android.dashboard.newsfeed.feed.ui.FeedView;

public final class FeedLayoutManager
  extends LinearLayoutManager
{
  final FeedView feedView;
  
  public FeedLayoutManager(FeedView feedView)
  {
    super(feedView.getContext());
    this.feedView = feedView;
  }
  
  @Override
  public final void onLayoutChildren(RecyclerView.Recycler layoutContext, RecyclerView.State layoutRequest)
  {
    super.onLayoutChildren(layoutContext, layoutRequest);
    // Load-more and prefetch checks run only outside a pre-layout.
    if (!layoutRequest.isPreLayout())
    {
      FeedView.checkLoadMore(this.feedView, false);
      FeedView.checkPrefetch(this.feedView, true);
    }
  }
  
  @Override
  protected final int getExtraLayoutSpace(RecyclerView.State layoutRequest)
  {
    // At least half the height; for example, a height of 1600 gives no less than 800.
    return Math.max(super.getExtraLayoutSpace(layoutRequest), getHeight() / 2);
  }
}
