/*
 * Horizontal scroller around the tab container. It fades the tabs cut by its left and right edges
 * and disables their close buttons when too little of a tab shows. Each scroll change and each
 * container layout calls updateEdgeTabs, which resets the previous pair of edge tabs and marks the
 * new ones. Measuring lets the container grow past the visible width and shrinks the scroller to
 * the container when the tabs fit. TabletTabBar stores a scroll offset in pendingScrollX, and the
 * next onLayout applies it before the scroll view's own layout.
 */
package com.opera.android.bar.tablet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.opera.android.R;

import java.util.Iterator;

import unnamed.AppInfo;

public class TabletTabBar$Scroller extends HorizontalScrollView {

    /**
     * The left and right edge tabs last marked, kept so the next update can clear their fade.
     */
    private final TabView[] visibleTabs = new TabView[2];
    /**
     * Scroll offset waiting for the next layout. A value of -1 means none.
     */
    int pendingScrollX = -1;
    private final int fadeWidthLeft = getResources().getDimensionPixelSize(2131427573);
    private final int fadeWidthRight = getResources().getDimensionPixelSize(2131427574);

    public TabletTabBar$Scroller(Context context) {
        super(context);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public TabletTabBar$Scroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public TabletTabBar$Scroller(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        updateEdgeTabs();
    }

    private void updateEdgeTab(TabView view, boolean left, int otherScroll) {
        // At the left edge, otherScroll is the left scroll edge in container coordinates, overrun
        // is the tab's visible part and fadeLeft its hidden part. At the right edge they are the
        // right scroll edge, the part hidden past it and the visible part. alpha is the visible
        // share of a close-button width, capped at 100, and the button stays enabled from 65.
        // Example: a close width of 40 with 30 visible at the left edge gives 75, enabled; 20
        // visible gives 50, disabled.
        int slot = left ? 0 : 1;
        int fadeWidth = this.fadeWidthRight;
        int fadeOffset = this.fadeWidthLeft;
        int tabLeft = view.getLeft();
        int overrun = view.getRight() - otherScroll;
        int tabWidth = view.findViewById(R.id.tab_bar_tab_close).getWidth();
        int fadeLeft = otherScroll - tabLeft;
        int alpha;
        if (left) {
            alpha = overrun >= tabWidth ? 100 : (overrun * 100) / tabWidth;
            // shift the fade region while the tab start is within the fade width of the edge
            if (otherScroll - tabLeft < fadeWidth) {
                // Example with fadeWidth 20, fadeOffset 30 and 5 pixels hidden: the shift is 15 *
                // 30 / 20 = 22, so the fade runs from -17 to 13. With nothing hidden it runs from
                // -30 to 0, so the fade slides in as the tab passes the edge.
                fadeLeft += ((fadeWidth - (otherScroll - tabLeft)) * (fadeOffset * -1)) / fadeWidth;
            }
            int right = fadeLeft + fadeOffset;
            view.setFade(fadeLeft, right, left);
        } else {
            alpha = overrun >= tabWidth ? 0 : (tabWidth - overrun) * 100 / tabWidth;
            // Mirrors the left case. With nothing hidden, the fade runs from the visible width to
            // fadeOffset past it, outside the tab, and it moves inward as more of the tab is
            // hidden.
            if (overrun < fadeWidth) {
                fadeLeft = fadeLeft + ((fadeWidth - overrun) * fadeOffset) / fadeWidth;
            }
            int fadeStart = fadeLeft - fadeOffset;
            view.setFade(fadeStart, fadeLeft, left);
        }
        view.setButtonEnabled(alpha >= 65);
        visibleTabs[slot] = view;
    }

    final void updateEdgeTabs() {
        // The previous edge tabs are cleared first, so a tab no longer at an edge is fully opaque
        // again with its button enabled.
        for (int index = 0; index < visibleTabs.length; index++) {
            TabView tabView = visibleTabs[index];
            if (tabView != null) {
                tabView.setFade(0, 0, false);
                tabView.setButtonEnabled(true);
                visibleTabs[index] = null;
            }
        }
        int width = getMeasuredWidth();
        // Converted to container coordinates by subtracting the left padding.
        int scrollX = getScrollX() - getPaddingLeft();
        int scrollW = scrollX + width;
        // The only child must be the tab container.
        TabletTabBar$Container container = (TabletTabBar$Container) getChildAt(0);
        // the search for the right edge tab continues after the left edge tab
        Iterator<View> iterator = container.tabViews.iterator();
        while (iterator.hasNext()) {
            TabView tabView = (TabView) iterator.next();
            // The left edge tab is the first whose right side passes the left scroll edge. The
            // right edge tab is a later one whose right side reaches the right scroll edge, so a
            // single tab spanning the view gets only the left treatment.
            if (tabView.getRight() > scrollX) {
                updateEdgeTab(tabView, true, scrollX);
                break;
            }
        }
        while (iterator.hasNext()) {
            TabView tabView = (TabView) iterator.next();
            if (tabView.getRight() >= scrollW) {
                updateEdgeTab(tabView, false, scrollW);
                break;
            }
        }
    }

    // a scrollview supports only one scrollable child
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            View child = getChildAt(0);
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int horizontalPadding = getPaddingLeft() + getPaddingRight();
            int verticalPadding = getPaddingTop() + getPaddingBottom();
            int childHeight = getChildMeasureSpec(heightMeasureSpec, verticalPadding, child.getLayoutParams().height);
            // The child is measured with an unspecified width, so the tab row can be wider than
            // the scroller. The scroller then takes the row width plus padding, capped at the
            // offered width. Example: 800 offered, 20 padding and a 500 row give 520.
            int childWidth = MeasureSpec.makeMeasureSpec(width - horizontalPadding, MeasureSpec.UNSPECIFIED);
            child.measure(childWidth, childHeight);
            width = Math.min(child.getMeasuredWidth() + horizontalPadding, width);
            setMeasuredDimension(width, height);
        }
    }

    /**
     * Called after onMeasure and will perform any pending scrolling in a full layout.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The stored offset is clamped to the child's measured width and written into the mScrollX
        // field through AppInfo.setField before the scroll view lays out. It is reset to -1 even
        // when there is no child, so a pending offset is never carried over to a later layout.
        if (pendingScrollX >= 0) {
            if (getChildCount() > 0) {
                View view = getChildAt(0);
                pendingScrollX = Math.min(pendingScrollX, view.getMeasuredWidth());
                AppInfo.setField(this, "mScrollX", Integer.valueOf(pendingScrollX));
            }
            pendingScrollX = -1;
        }
        super.onLayout(changed, l, t, r, b);
    }

}
