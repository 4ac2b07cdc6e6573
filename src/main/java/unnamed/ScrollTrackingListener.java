/*
 * Scroll listener for a horizontal card list. Each time scrolling settles to idle, after a drag or
 * a fling, it logs a scrolled event with the owner's section and position.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

final class ScrollTrackingListener extends RecyclerView.OnScrollListener {
    final HorizontalListHolder owner;

    ScrollTrackingListener(HorizontalListHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            NewsEventLogger.getInstance().logEvent(owner.section, owner.getPosition(), "scrolled");
        }
    }
}
