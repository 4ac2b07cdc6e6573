/*
 * Turns a long press on a subscription row into a request for edit mode. It returns true, which
 * consumes the press, so no click fires after it.
 */
package unnamed;

import android.view.View;

final class ItemLongClickListener implements View.OnLongClickListener {
  ItemLongClickListener(SubscriptionViewHolder holder, SubscriptionActions actionListener) {
    this.holder = holder;
    this.actionListener = actionListener;
  }

  @Override
  public final boolean onLongClick(View v) {
    actionListener.onEditRequested();
    return true;
  }

  private final SubscriptionViewHolder holder;
  private final SubscriptionActions actionListener;
}
