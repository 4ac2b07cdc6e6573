/*
 * Customizes RecyclerView item animations for a FeedView: feed cards (BaseCardHolder) fade through
 * their own alpha helpers, while other holders use the ListItemAnimator defaults. It also
 * coordinates the view's pending check runnable, cancelling it when a non-card item is about to
 * animate in and posting it again after a removal when the adapter reports needsCleanup.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.feed.ui.FeedView;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;

public final class FeedItemAnimator extends ListItemAnimator {
    final FeedView view;

    public FeedItemAnimator(FeedView view) {
        this.view = view;
    }

    @Override
    public final ViewPropertyAnimatorCompat prepareAdd(RecyclerView.ViewHolder holder) {
        if (holder instanceof BaseCardHolder) {
            return ((BaseCardHolder) holder).createAlphaAnimator();
        }
        // A non-card addition cancels any queued check; resetRemovedView posts it again while
        // cleanup is still needed.
        view.removeCallbacks(FeedView.pendingCheckOf(view));
        return super.prepareAdd(holder);
    }

    @Override
    public final void resetRemovedView(RecyclerView.ViewHolder holder) {
        if (holder instanceof BaseCardHolder) {
            BaseCardHolder baseCardHolder = (BaseCardHolder) holder;
            baseCardHolder.resetAlpha();
        } else {
            super.resetRemovedView(holder);
        }
        if (view.feed != null && view.adapter != null && view.adapter.needsCleanup) {
            view.post(FeedView.pendingCheckOf(view));
        }
    }

    @Override
    public final ViewPropertyAnimatorCompat prepareMove(RecyclerView.ViewHolder holder,
                                               int fromX,
                                               int fromY,
                                               int toX,
                                               int toY) {
        ViewPropertyAnimatorCompat animator = super.prepareMove(holder, fromX, fromY, toX, toY);
        if (holder instanceof BaseCardHolder) {
            // getPosition() returns -1 when the holder has no adapter position, and the check
            // below skips that case.
            int position = holder.getPosition();
            // Cards whose item is marked visible are faded out while moving.
            if (view.adapter != null && position != -1 && view.adapter.getItem(position).visible) {
                animator.alpha(0.0F);
            }
        }
        return animator;
    }
}
