/*
 * A horizontal RecyclerView that snaps flings to item positions and tracks, through a StatePair,
 * whether each horizontal edge has been reached. A touch down calls lock on both sides. Nested
 * scrolls then toggle or unlock a side depending on consumed and leftover dx.
 * canScrollHorizontally refuses a direction whose side is not active, so parents can tell when
 * this list is at an edge. fling picks a target item from the visible positions and itemsPerPage,
 * then scrolls by a pixel distance that aligns it to the start or the center, chosen by snapMode.
 */
package com.opera.android.dashboard.newsfeed.helper;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.opera.android.R;

import unnamed.AppInfo;
import unnamed.CompatUtils;
import unnamed.StatePair;
import android.support.v4.view.MotionEventCompat;

public class ListFeedRecyclerView extends RecyclerView {

    /**
     * 1 snaps to the start, 2 (the default) to the center, and any other value scrolls nothing.
     * With the one-argument constructor, snapMode and itemsPerPage both stay 0.
     */
    private int snapMode;
    private int itemsPerPage;

    private final StatePair edgeEffects = new StatePair((byte) 0);

    public ListFeedRecyclerView(Context context) {
        super(context);
    }

    public ListFeedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ListFeedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.ListFeedRecyclerView);
            snapMode = a.getInt(0,
                    SNAP_MODE_DEFAULT);
            itemsPerPage = a.getInt(1, 1);
            a.recycle();
        } else { // Defaults
            snapMode = SNAP_MODE_DEFAULT;
            itemsPerPage = 1;
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        boolean x = true;
        StatePair eff = edgeEffects;
        // first pairs with negative directions and second with positive ones.
        if (!eff.first.active && direction < 0) {
            x = false;
        } else if (!eff.second.active && direction > 0) {
            x = false;
        }
        // Besides an active edge flag, the layout manager or RecyclerView itself must allow
        // horizontal scrolling.
        return x && (getLayoutManager().canScrollHorizontally() || super.canScrollHorizontally(direction));
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
            int dyUnconsumed, int[] offsetInWindow) {
        StatePair eff = edgeEffects;
        // When nothing was consumed, leftover dx marks an edge as reached: negative for first,
        // positive for second. Any consumed dx unlocks the opposite side.
        if (dxConsumed == 0) {
            if (dxUnconsumed < 0) {
                eff.first.toggle();
            } else if (dxUnconsumed > 0) {
                eff.second.toggle();
            }
        } else if (dxConsumed > 0) {
            eff.first.unlock();
        } else {
            eff.second.unlock();
        }
        return super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        StatePair eff = edgeEffects;
        // Every new gesture starts with both sides locked, so edge state carries over from nothing
        // earlier.
        if (MotionEventCompat.getActionMasked(e) == MotionEvent.ACTION_DOWN) {
            eff.first.lock();
            eff.second.lock();
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public final void setLayoutManager(RecyclerView.LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layout).setReverseLayout(AppInfo.isRtl(this));
        }
    }

    private static final int SNAP_MODE_DEFAULT = 2;

    @TargetApi(21)
    @Override
    public final boolean fling(int velocityX, int velocityY) {
        if (getLayoutManager() == null) {
            return false;
        }
        if (isLayoutFrozen()) {
            return false;
        }

        final boolean canScrollHorizontal = getLayoutManager().canScrollHorizontally();
        if (getLayoutManager() instanceof LinearLayoutManager &&
                canScrollHorizontal) {

            // A velocity below the platform minimum counts as no fling and returns false. A parent
            // that consumes the pre-fling also makes this return false.
            if (Math.abs(velocityX) < getMinFlingVelocity()) {
                velocityX = 0;
            }
            if (velocityX == 0) {
                return false;
            }
            if (!dispatchNestedPreFling(velocityX, velocityY)) {
                final boolean canScroll = true;
                dispatchNestedFling(velocityX, velocityY, canScroll);

                LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
                // we will now re-calculate target position for this fling
                final int flingDir = layoutManager.getReverseLayout() ? -velocityX : velocityX;
                final int min = layoutManager.findFirstVisibleItemPosition();
                final int max = layoutManager.findLastVisibleItemPosition();
                final int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                final int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();

                final int flingTarget;
                if (flingDir > 0) {
                    // Example: last completely visible 4 with itemsPerPage 3 targets 6, and with
                    // itemsPerPage 1 targets 5. Backward, first completely visible 4 with
                    // itemsPerPage 3 targets 1. With no completely visible item, the last or first
                    // partly visible one is used.
                    flingTarget = (lastVisiblePosition != NO_POSITION) ? lastVisiblePosition + Math.max(1, itemsPerPage - 1) : max;
                } else {
                    flingTarget = (firstVisiblePosition != NO_POSITION) ? firstVisiblePosition - itemsPerPage : min;
                }
                // and use it to snap to some position
                final int snapPosition = CompatUtils.clamp(flingTarget, 0, getAdapter().getItemCount() - 1);
                if (snapPosition == NO_POSITION) {
                    return false;
                }

                switch (snapMode) {
                    case 1: // snap to start
                        RecyclerView.LayoutManager alm = getLayoutManager();
                        if (alm != null && alm instanceof LinearLayoutManager && alm.canScrollHorizontally()) {
                            int posStart = ((LinearLayoutManager) alm).findFirstVisibleItemPosition();
                            View childView = alm.findViewByPosition(posStart);
                            Rect rect = new Rect();
                            alm.calculateItemDecorationsForChild(childView, rect);
                            int marginSum = rect.left + rect.right;
                            int alignWithPadding = childView.getLeft() - getContext().getResources().getDimensionPixelSize(R.dimen.carousel_item_margin);
                            // The distance treats every item as wide as the first visible child
                            // plus its decorations. Example: left -30, margin 16, width 300,
                            // decorations 8+8, snap 3 from first 1: -46 + 2*316 = 586px.
                            int scrollDistance = (snapPosition - posStart) * (childView.getWidth() + marginSum);
                            scrollDistance = ((LinearLayoutManager) alm).getReverseLayout() ? -scrollDistance : scrollDistance;
                            smoothScrollBy(alignWithPadding + scrollDistance, 0);
                        }
                        break;
                    case 2: // snap to center
                        alm = getLayoutManager();
                        if (alm != null && alm instanceof LinearLayoutManager && alm.canScrollHorizontally()) {
                            LinearLayoutManager alm_ = (LinearLayoutManager) alm;
                            int firstVisible = alm_.findFirstVisibleItemPosition();
                            View childView = alm.findViewByPosition(firstVisible);
                            Rect rect = new Rect();
                            alm.calculateItemDecorationsForChild(childView, rect);
                            int marginSum = rect.left + rect.right;
                            // align view to the center
                            int alignWithPadding = childView.getLeft() - (getWidth() - childView.getWidth()) / 2;
                            int scrollDistance = (snapPosition - firstVisible) * (childView.getWidth() + marginSum);//scroll to item from start
                            scrollDistance = alm_.getReverseLayout() ? -scrollDistance : scrollDistance;
                            smoothScrollBy(alignWithPadding + scrollDistance, 0);
                        }
                        break;
                    default:
                        //do nothing
                }

                // Returns true after a snap scroll, so the RecyclerView's own fling never runs for
                // linear horizontal managers. Other managers fall through to super.fling.
                return true;
            }
            return false;
        }

        // default
        return super.fling(velocityX, velocityY);
    }

}
