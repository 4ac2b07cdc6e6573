/*
 * Wraps every adapter in a ReversedPagerAdapter and keeps the wrapper's reversed flag equal to its
 * helper's isRtl, so page order follows the text direction. setAdapter also converts the current
 * index into the reversed order when RTL.
 */
package com.opera.android.custom_views;

import android.support.v4.view.PagerAdapter;
import android.content.Context;
import android.util.AttributeSet;

import unnamed.AppInfo;

public class LayoutDirectionViewPager extends unnamed.LockableViewPager
        implements unnamed.DirectionHost {

    /**
     * The adapter actually installed on the pager, or null when none is set.
     */
    private unnamed.ReversedPagerAdapter pagerAdapter;
    private unnamed.TextDirectionHelper directionHelper;

    public LayoutDirectionViewPager(Context context) {
        super(context);
        initHelpers(context, null);
    }

    public LayoutDirectionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelpers(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        directionHelper.refresh();
    }

    @Override
    public final unnamed.TextDirectionHelper getDirectionHelper() {
        return directionHelper;
    }

    @Override
    public final unnamed.DirectionHost getParentDirection() {
        return AppInfo.findDirectionHost(this);
    }

    @Override
    public final void onDirectionChanged(boolean isRtl) {
        if (pagerAdapter != null) {
            // Uses the helper's value; the isRtl argument is not read.
            boolean helperRtl = directionHelper.isRtl();

            if (pagerAdapter.reversed != helperRtl) {
                pagerAdapter.reversed = helperRtl;
            }
        }
    }

    @Override
    public final void setAdapter(final PagerAdapter adapter) {

        // An adapter that is already a wrapper is installed as it is, not wrapped a second time.
        if (adapter instanceof unnamed.ReversedPagerAdapter) {

            pagerAdapter = (unnamed.ReversedPagerAdapter) adapter;

        } else if (adapter != null) {

            pagerAdapter = new unnamed.ReversedPagerAdapter(adapter);

        } else {

            pagerAdapter = null;
        }

        super.setAdapter(pagerAdapter);

        if (adapter != null) {
            int item = getCurrentItem();

            if (directionHelper.isRtl()) {
                // Counted from the wrapped adapter: with 5 pages, current item 0 becomes 4 and 1
                // becomes 3.
                item = pagerAdapter.adapter.getCount() - 1 - item;
            }
            setCurrentItem(item);
        }
    }

    private void initHelpers(Context context, AttributeSet attrs) {
        directionHelper = new unnamed.TextDirectionHelper(context, this, attrs);
    }
}
