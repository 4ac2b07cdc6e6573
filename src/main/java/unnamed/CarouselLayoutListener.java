package unnamed;

import android.view.View;

/**
 * Rechecks article visibility of the carousel whenever its pager is laid out again.
 */
final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    final CarouselViewHolder holder;

    CarouselLayoutListener(CarouselViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        this.holder.tracker.checkVisibility();
    }
}
