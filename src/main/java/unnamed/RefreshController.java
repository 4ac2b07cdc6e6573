/*
 * Connects a drag gesture to a pull-to-refresh spinner view and limits each refresh with a timer.
 * Drags arrive through startDrag, dragBy and endDrag. The view's refresh listener, a
 * TimedRefreshListener, posts a stop runnable 7.5 seconds ahead and then calls performRefresh.
 * Subclasses supply performRefresh and the two hooks, and call finishRefresh when their work ends,
 * which drops the timer and resets the view.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.view.ViewGroup;
import android.view.animation.Animation;

public abstract class RefreshController implements SwipeTarget {
    private Runnable refreshRunnable;
    public final PullRefreshView refreshLayout;

    public RefreshController(Context context) {
        refreshLayout = new PullRefreshView(context);
        refreshLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Spinner circle of 40dp.
        refreshLayout.circleWidth = refreshLayout.circleHeight = (int) (refreshLayout.getResources().getDisplayMetrics().density * 40.0f);
        // Clearing the drawable, resizing it and setting it again makes the circle view take it at
        // the new circle size.
        refreshLayout.circleView.setImageDrawable(null);
        refreshLayout.progress.updateSizes();
        refreshLayout.circleView.setImageDrawable(refreshLayout.progress);
        refreshLayout.setColorSchemeResources(new int[] {R.color.pull_refresh_spinner});
        final RefreshCircleView circleView = refreshLayout.circleView;
        final int color = refreshLayout.getResources().getColor(R.color.pull_refresh_spinner_outline);
        ((RefreshShape) ((ShapeDrawable) circleView.getBackground()).getShape()).paint.setColor(color);
        final int backgroundColor = refreshLayout.getResources().getColor(R.color.pull_refresh_spinner_background);
        refreshLayout.circleView.setBackgroundColor(backgroundColor);
        refreshLayout.progress.setBackgroundColor(backgroundColor);
        refreshLayout.setEnabled(true);
        // Every refresh this view starts goes through this listener, which arms the stop timer
        // before performRefresh runs.
        refreshLayout.refreshListener = new TimedRefreshListener(this);
    }

    @Override
    public final boolean startDrag() {
        // The subclass hook runs before the view begins its drag, and the result of beginDrag is
        // returned unchanged.
        onDragStarted(refreshLayout);
        return refreshLayout.beginDrag();
    }

    @Override
    public final void dragBy(float fraction) {
        refreshLayout.moveSpinner(fraction);
    }

    @Override
    public final void endDrag(boolean refresh) {
        final PullRefreshView refreshLayout = this.refreshLayout;
        // Ends only a drag the view has marked active, and clears the mark first, so a repeated
        // endDrag such as SwipeLayout's cancel path does nothing.
        if (refreshLayout.dragging) {
            refreshLayout.dragging = false;
            final float overscroll = refreshLayout.overscroll;
            // A refresh needs three things: an enabled view, the caller's refresh flag (for
            // SwipeLayout, a pull past a third of its height), and overscroll above the view's own
            // threshold.
            if (refreshLayout.isEnabled() && refresh && overscroll > refreshLayout.refreshThreshold) {
                refreshLayout.setRefreshing(true, true);
            } else {
                refreshLayout.refreshing = false;
                refreshLayout.progress.setArrowScale(0.0f);
                Animation.AnimationListener listener = null;
                // While the view is scaling, the return animation gets no listener. Otherwise one
                // RefreshAnimationListener is created on first use and reused.
                if (!refreshLayout.scaling) {
                    if (refreshLayout.returnListener == null) {
                        refreshLayout.returnListener = new RefreshAnimationListener(refreshLayout);
                    }
                    listener = refreshLayout.returnListener;
                }
                refreshLayout.animateToStart(refreshLayout.currentOffset, listener);
                refreshLayout.progress.showArrow(false);
            }
        }
    }

    @Override
    public final void finishRefresh() {
        // Removing the timer first stops a late StopRefreshRunnable from acting on the view after
        // it has been reset.
        cancelRefresh();
        refreshLayout.reset();
        onRefreshFinished(refreshLayout);
    }

    public abstract void performRefresh();

    public abstract void onDragStarted(PullRefreshView refreshView);

    public abstract void onRefreshFinished(PullRefreshView refreshView);

    public final void cancelRefresh() {
        if (refreshRunnable != null) {
            refreshLayout.removeCallbacks(refreshRunnable);
        }
    }

    public final Runnable getRefreshRunnable() {
        // Created once and reused, so cancelRefresh always removes the same instance that was
        // posted.
        if (refreshRunnable == null) {
            refreshRunnable = new StopRefreshRunnable(this);
        }
        return refreshRunnable;
    }
}
