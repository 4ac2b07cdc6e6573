/*
 * Keeps a TabLayout in step with a ViewPager: page scrolling moves the tab indicator, and a page
 * selection selects the matching tab. The weak reference keeps the listener from holding the
 * layout alive, so each callback checks it for null first.
 */
package unnamed;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import java.lang.ref.WeakReference;

public final class TabLayoutPageListener implements ViewPager.OnPageChangeListener {
    private final WeakReference<TabLayout> tabLayoutRef;
    public static final int unselectedIcon = 0x7f020083;
    public static final int selectedIcon = 0x7f020084;

    /**
     * The last two scroll states, shifted on each state change, tell a settle that follows a drag
     * from one that began without a drag.
     */
    public int previousScrollState;
    public int scrollState;

    public TabLayoutPageListener(TabLayout tabLayout) {
        tabLayoutRef = new WeakReference<>(tabLayout);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        previousScrollState = scrollState;
        scrollState = state;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TabLayout tabLayout = tabLayoutRef.get();
        if (tabLayout != null) {
            // The text follows unless the pager is settling. In that case it needs a
            // previous state of dragging.
            tabLayout.setScrollPosition(position, positionOffset,
                    scrollState != ViewPager.SCROLL_STATE_SETTLING || previousScrollState == ViewPager.SCROLL_STATE_DRAGGING);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        TabLayout tabLayout = tabLayoutRef.get();
        // Skipped when the layout is already at this position.
        if (tabLayout != null && tabLayout.getSelectedTabPosition() != position) {
            tabLayout.getTabAt(position).select();
        }
    }
}
