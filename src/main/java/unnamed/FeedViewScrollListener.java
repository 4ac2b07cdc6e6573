/*
 * Scroll listener that drives FeedView's paging. A downward scroll checks for load-more, and every
 * scroll updates the enabled state and fades the progress view. On reaching state 0, it may send
 * an idle request to the controller, then triggers load-more and a prefetch check.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.opera.android.dashboard.newsfeed.feed.ui.FeedView;

public final class FeedViewScrollListener
  extends RecyclerView.OnScrollListener
{
  final FeedView feedView;
  
  public FeedViewScrollListener(FeedView feedView)
  {
    this.feedView = feedView;
  }
  
  @Override
  public final void onScrollStateChanged(RecyclerView recyclerView, int newState)
  {
    super.onScrollStateChanged(recyclerView, newState);
    // Load-more and prefetch checks run on every state 0. The FEED_VIEW_SCROLL_IDLE request is
    // skipped while the adapter has pending updates.
    if (newState == 0)
    {
      if (!this.feedView.recyclerView.hasPendingAdapterUpdates())
      {
        FeedSectionManager controller = FeedView.controllerOf(this.feedView);
        FeedLoadType loadType = FeedLoadType.FEED_VIEW_SCROLL_IDLE;
        // The idle request carries the adapter's item count as its index, for example 25 when 25
        // items are listed; tracking is reset right after it.
        CacheKeyBuilder keyBuilder = new CacheKeyBuilder(loadType);
        keyBuilder.index = this.feedView.adapter.getItemCount();
        controller.request(new CacheKey(keyBuilder.key, keyBuilder.index, keyBuilder.extras, (byte)0));
        FeedView.resetTrackingOf(this.feedView);
      }
      FeedView.loadMoreOf(this.feedView);
      FeedView.checkPrefetch(this.feedView, false);
    }
  }
  
  @Override
  public final void onScrolled(RecyclerView recyclerView, int dx, int dy)
  {
    super.onScrolled(recyclerView, dx, dy);
    // Only a positive dy triggers the load-more check. refreshEnabledState runs on every scroll.
    if (dy > 0) {
      FeedView.checkLoadMore(this.feedView, true);
    }
    FeedView.refreshEnabledState(this.feedView);
    if (FeedView.progressViewOf(this.feedView) != null) {
      // Alpha grows with the scroll offset up to 100: offset 40 gives 0.4, and offset 250 is
      // capped at 1.
      FeedView.progressViewOf(this.feedView).setAlpha(Math.min(1.0F, recyclerView.computeVerticalScrollOffset() / 100.0F));
    }
  }
}
