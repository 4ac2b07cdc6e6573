/*
 * Handles taps and touch-downs on subscription rows, plus long-press requests for edit mode, all
 * for one adapter. A tap is routed by the tapped item's subscription state and the adapter's edit
 * mode.
 */
package unnamed;

import android.util.Log;

final class SubscriptionActionListener implements SubscriptionActions {
  SubscriptionActionListener(SubscriptionAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onItemClick(SubscriptionViewHolder holder) {
    // A negative adapter position means the holder is not bound to a known item, so getItem cannot
    // be called with it.
    if (holder.getAdapterPosition() < 0) {
      return;
    }
    SubscriptionItem item = (SubscriptionItem) adapter.getItem(holder.getAdapterPosition());
    // For a subscribed item, a tap in edit mode goes to SubscriptionAdapter.subscribe, which calls
    // AppInfo.unsubscribe for selectable items. Outside edit mode it posts a ClickEvent. For an
    // unsubscribed item, a tap calls AppInfo.subscribe.
    if (AppInfo.isSubscribed(item.subscription)) {
      if (adapter.editing) {
        SubscriptionAdapter.subscribe(item);

      } else {
        EventBus.post(new ClickEvent(item.subscription, item.title));
      }
    } else {
      AppInfo.subscribe(AppServices.getContext(), item.subscription, item.title,
          false);
    }
  }

  @Override
  public final void onEditRequested() {
    adapter.setEditMode(true);
  }

  @Override
  public final void onItemTouchDown(SubscriptionViewHolder holder) {
    if (adapter.editing) {
      // Start dragging the touched item
      adapter.itemTouchHelper.startDrag(holder);
    }
  }

  private final SubscriptionAdapter adapter;
}
