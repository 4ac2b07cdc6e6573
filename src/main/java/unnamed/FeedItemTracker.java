/*
 * Adapter that keeps FeedView's collection of attached cards in step with the window. Attaching
 * adds a holder and resumes it at once if the feed is activated; detaching removes it and pauses
 * it.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.feed.ui.FeedView;
import android.support.v7.widget.RecyclerView;

public final class FeedItemTracker extends FeedCardAdapter {
    final FeedView view;

    public FeedItemTracker(FeedView feedView,
                           ExpandController expandController) {
        super(expandController);
        view = feedView;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        final BaseCardHolder holder = (BaseCardHolder) viewHolder;
        super.onViewAttachedToWindow(holder);
        FeedView.cardsOf(view).add(holder);
        if (FeedView.isActivated(view)) {
            FeedView.resumeCard(holder);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        final BaseCardHolder holder = (BaseCardHolder) viewHolder;
        super.onViewDetachedFromWindow(holder);
        // Only cards that were still tracked get paused.
        if (FeedView.cardsOf(view).remove(holder)) {
            FeedView.pauseCard(holder);
        }
    }
}
