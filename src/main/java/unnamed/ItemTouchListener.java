/*
 * Reports each finger-down on a subscription row, along with its holder, to the action listener,
 * which may start a drag. It always returns false, so the view still handles the touch normally,
 * including clicks and long presses.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.support.v4.view.MotionEventCompat;

final class ItemTouchListener implements View.OnTouchListener {
  ItemTouchListener(SubscriptionViewHolder holder, SubscriptionActions actionListener) {
    this.holder = holder;
    this.actionListener = actionListener;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN)
      actionListener.onItemTouchDown(holder);
    return false;
  }

  private final SubscriptionViewHolder holder;
  private final SubscriptionActions actionListener;
}
