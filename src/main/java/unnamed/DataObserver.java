/*
 * Stops any scroll in progress on the fragment's list whenever the adapter reports items moved,
 * removed or inserted, after the base observer has handled the event. Range changes are not
 * overridden, so rebinding rows in place leaves scrolling alone.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

final class DataObserver extends RecyclerView.AdapterDataObserver {
  DataObserver(SubscriptionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
    super.onItemRangeMoved(fromPosition, toPosition, itemCount);
    fragment.recyclerView.stopScroll();
  }

  @Override
  public final void onItemRangeRemoved(int positionStart, int itemCount) {
    super.onItemRangeRemoved(positionStart, itemCount);
    fragment.recyclerView.stopScroll();
  }

  @Override
  public final void onItemRangeInserted(int positionStart, int itemCount) {
    super.onItemRangeInserted(positionStart, itemCount);
    fragment.recyclerView.stopScroll();
  }

  /**
   * The list is read from the fragment when each event arrives, so the observer follows whichever
   * list the fragment holds at that moment.
   */
  private final SubscriptionFragment fragment;
}
