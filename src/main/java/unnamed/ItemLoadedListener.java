/*
 * Callback that FeedItemSlot.publish invokes with the slot's loaded item, or null.
 */
package unnamed;

public interface ItemLoadedListener {
  void onLoaded(FeedItem item);
}
