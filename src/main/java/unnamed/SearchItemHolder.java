package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Header drop target; hovering a dragged page over it switches the list to the drag targets.
 */
final class SearchItemHolder extends ViewDropTarget {
  final FavoritesFragment fragment;

  public SearchItemHolder(FavoritesFragment fragment, View view, RecyclerView recyclerView) {
      super(view, recyclerView);
      this.fragment = fragment;
  }

  @Override
  public final boolean containsPoint(SelectablePageHolder point, int x, int y) {
    // Inverts the hit test of the base class.
    return !super.containsPoint(point, x, y);
  }

  /**
   * Only a highlight switches the list; the showing flag keeps repeat highlights from rebuilding
   * it.
   */
  @Override
  public final void setHighlighted(boolean highlighted) {
    if (highlighted) {
      // Start showing the list item.
      if (fragment.showing) {
        fragment.showing = false;
        // Replace the items in the list with the ones we want shown while the page is dragged.
        fragment.itemList.items.clear();
        fragment.itemList.items.add(fragment.itemList.moveHolder);
        fragment.itemList.items.addAll(fragment.itemList.listAdapter.targets);
        fragment.itemList.notifyChanged();

        // Fading out and disabling drag are reversed in FavoritesFragment.hideControls.
        fragment.view.animate().alpha(0.0f).start();
        fragment.adapter.setDragEnabled(false);
      }
    }
  }

  @Override
  public final boolean onDrop(PageViewHolder vh) {
    /* no-op */
    return false;
  }
}
