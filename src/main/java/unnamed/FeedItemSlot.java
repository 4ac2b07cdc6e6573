/*
 * One feed position created by FeedSectionLoader, recording its source, index and FeedType.
 * setListener pushes the current item to the listener at once, and publish sends it again; the
 * item is null until loaded is set.
 */
package unnamed;

public final class FeedItemSlot {
  public final FeedManagerHolder source;
  final int index;
  public final FeedType type;
  public FeedItemKey loaded;
  private ItemLoadedListener listener;

  FeedItemSlot(FeedManagerHolder source, int position, FeedType type) {
    this.source = source;
    this.index = position;
    this.type = type;
  }

  public final void setListener(ItemLoadedListener listener) {
    this.listener = listener;
    publish();
  }

  public final void publish() {
    if (listener != null) {
      listener.onLoaded(loaded != null ? loaded.item : null);
    }
  }
}
