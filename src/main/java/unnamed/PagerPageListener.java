/*
 * Copies each ViewPager scroll position and fractional offset into its PagerVisibilityTracker; the
 * pixel offset is ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

/* package */ final class PagerPageListener extends ViewPager.SimpleOnPageChangeListener {
    final PagerVisibilityTracker tracker;

    PagerPageListener(PagerVisibilityTracker pagerVisibilityTracker) {
        tracker = pagerVisibilityTracker;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        tracker.position = position;
        tracker.offset = positionOffset;
    }
}
