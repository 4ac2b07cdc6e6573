/*
 * A bookmark list view that answers the two Stateful queries by checking whether the list sits at
 * an edge, reusing a cached ScrollPosition while it still holds. After every layout it clears the
 * adapter's selection states, and it can find the child frame on screen that shows a given
 * bookmark item.
 */
package com.opera.android.bookmarks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.opera.android.custom_views.FadingListView;

import unnamed.BookmarkListAdapter;
import unnamed.BookmarkListItem;
import unnamed.EdgeListener;
import unnamed.ScrollPosition;
import unnamed.Stateful;

public class BookmarksListView extends FadingListView implements Stateful {
    /**
     * Starts unpositioned; isLoadable reuses it only while isStillAt confirms it for the edge
     * being asked about.
     */
    public ScrollPosition loadingHelper = ScrollPosition.unpositioned(this);
    public EdgeListener helper;

    public BookmarksListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookmarksListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BookmarksListView(Context context) {
        super(context);
    }

    @Override
    public final boolean isActive() {
        return isLoadable(true);
    }

    @Override
    public final boolean isLocked() {
        return isLoadable(false);
    }

    /**
     * isActive passes true and isLocked passes false; when the cache does not hold for that edge,
     * a fresh ScrollPosition is captured for this query only and is not stored back.
     */
    private boolean isLoadable(boolean atBottom) {
        ScrollPosition p = loadingHelper.isStillAt(atBottom)
            ? loadingHelper
            : ScrollPosition.capture(atBottom, this);

        return p.isAtEdge();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The adapter must be a BookmarkListAdapter, or this cast fails on every layout pass.
        super.onLayout(changed, l, t, r, b);
        ((BookmarkListAdapter) getAdapter()).clearSelectionStates();
    }

    public final FrameLayout findChildFrame(BookmarkListItem target) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View view = getChildAt(i);
            BookmarkListItem found = BookmarkListItem.fromView(view);
            if (found == null) {
                continue;
            }
            // A null target matches the first child that carries an item
            if (target == null || target.equals(found)) {
                return (FrameLayout) view;
            }
        }
        return null;
    }
}
