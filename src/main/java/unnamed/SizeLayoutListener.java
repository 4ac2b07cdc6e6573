/*
 * One-shot global layout listener that records the fragment's measured view height, derives the
 * spacer height from it and resizes the spacer row when one is shown.
 */
package unnamed;

import android.view.ViewTreeObserver;

final class SizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final InterestSourcePageFragment fragment;

    SizeLayoutListener(InterestSourcePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        this.fragment.viewHeight = this.fragment.getView().getMeasuredHeight();
        this.fragment.spacerHeight = this.fragment.viewHeight - this.fragment.headerHeight;
        if (this.fragment.spacerItem != null) {
            this.fragment.spacerItem.value.height = this.fragment.spacerHeight;
            this.fragment.dataSource.items.notifyItemChanged(this.fragment.spacerItem);
        }
        // Removing itself after the first pass means later layouts do not resize the spacer;
        // DashboardDataListener recomputes spacerHeight on account start.
        this.fragment.getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
