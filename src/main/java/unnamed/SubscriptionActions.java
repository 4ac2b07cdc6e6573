/*
 * Row events that a subscription view holder forwards: tap, long-press edit request and
 * touch-down.
 */
package unnamed;

public interface SubscriptionActions {
  void onItemClick(SubscriptionViewHolder holder);
  void onEditRequested();
  void onItemTouchDown(SubscriptionViewHolder holder);
}
