/*
 * Paging state for FeedSectionLoader: slots keyed by feed position, the shared manager holder and
 * layout, and nextPosition, where the next page of slots starts.
 */
package unnamed;

import android.util.SparseArray;

final class FeedCursor {
  final SparseArray<FeedItemSlot> items = new SparseArray<>();

  final FeedManagerHolder source;
  final LayoutConfig layout;
  int nextPosition;

  public FeedCursor(FeedManagerHolder source, LayoutConfig layout) {
    this.source = source;
    this.layout = layout;
    this.nextPosition = layout.startIndex;
  }
}
