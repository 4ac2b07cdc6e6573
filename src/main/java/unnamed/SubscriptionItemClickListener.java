/*
 * Forwards clicks on a subscription row, or on its toggle, to the action listener along with the
 * holder, so the current position is looked up at click time.
 */
package unnamed;

import android.view.View;

final class SubscriptionItemClickListener implements View.OnClickListener {
  SubscriptionItemClickListener(SubscriptionViewHolder holder, SubscriptionActions actionListener) {
    this.holder = holder;
    this.actionListener = actionListener;
  }

  @Override
  public final void onClick(View v) {
    actionListener.onItemClick(holder);
  }

  private final SubscriptionViewHolder holder;
  private final SubscriptionActions actionListener;
}
