/*
 * Holds the drop targets a list shows and tells one registered listener when they change. It
 * starts with the header target only. FavoritesFragment and SearchItemHolder replace the contents
 * of items directly and must then call notifyChanged themselves.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Model for the drop targets shown in the favorites list.
 */
final class FavoritesItemList implements DropTargetProvider {
  final SearchItemHolder headerHolder;
  final DragTargetsController listAdapter;
  final FolderMoveHolder moveHolder;
  final List<DropTarget> items = new ArrayList<>();
  private OnChangeListener listener;

  FavoritesItemList(
      SearchItemHolder headerHolder, DragTargetsController listAdapter, FolderMoveHolder moveHolder) {
    this.headerHolder = headerHolder;
    this.listAdapter = listAdapter;
    this.moveHolder = moveHolder;
    items.add(this.headerHolder);
  }

  @Override
  public final void setListener(OnChangeListener listener) {
    this.listener = listener;
  }

  @Override
  public final List<? extends DropTarget> getTargets() {
    return items;
  }

  /**
   * Does nothing until setListener has supplied a listener.
   */
  final void notifyChanged() {
    if (listener != null) {
      listener.onChanged();
    }
  }
}
