/*
 * Asks the carousel holder's visibility tracker to recheck which pages are visible while the user
 * drags, on each page selection, and when scrolling comes to rest.
 */
package unnamed;

import android.support.v4.view.ViewPager;

final class CarouselPageListener extends ViewPager.SimpleOnPageChangeListener {
    final CarouselViewHolder holder;
    /**
     * Last state reported by onPageScrollStateChanged; it starts at 0, the value of
     * ViewPager.SCROLL_STATE_IDLE.
     */
    int scrollState;

    CarouselPageListener(CarouselViewHolder carouselViewHolder) {
        this.holder = carouselViewHolder;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Settling scrolls are only rechecked once the state returns to idle.
        if (this.scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
            this.holder.tracker.checkVisibility();
        }
    }

    @Override
    public final void onPageSelected(int position) {
        this.holder.tracker.checkVisibility();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Stored before the idle check so the following onPageScrolled calls compare against the
        // new state.
        this.scrollState = state;
        if (this.scrollState == ViewPager.SCROLL_STATE_IDLE) {
            this.holder.tracker.checkVisibility();
        }
    }
}
