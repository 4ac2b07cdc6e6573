package unnamed;

import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;

final class SubscriptionActionListener implements SubscriptionActions {
  SubscriptionActionListener(SubscriptionAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onItemClick(SubscriptionViewHolder holder) {
    // The cast holds because only non-header rows get a SubscriptionViewHolder.
    SubscriptionItem item = (SubscriptionItem) adapter.getItem(holder.d());
    // For a subscribed row: while editing it unsubscribes, otherwise it posts a ClickEvent. An
    // unsubscribed row subscribes on any tap.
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
      ItemTouchHelper helper = adapter.itemTouchHelper;
      // Starts a drag only when the helper allows one and the row belongs to its RecyclerView. 2
      // is ACTION_STATE_DRAG.
      if (!ajo.a(helper.l, helper.q, holder)) {
        Log.e("ItemTouchHelper", "Start drag has been called but swiping is not enabled");
      } else if (holder.a.getParent() != helper.q) {
        Log.e("ItemTouchHelper",
            "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
      } else {
        helper.a();
        helper.h = 0.0F;
        helper.g = 0.0F;
        helper.a(holder, 2);
      }
    }
  }

  private final SubscriptionAdapter adapter;
}
