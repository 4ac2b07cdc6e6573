package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * Drop target that moves the dropped page into the parent folder.
 */
final class FolderMoveHolder extends ViewDropTarget {
  final FavoritesFragment fragment;

  public FolderMoveHolder(
      FavoritesFragment fragment, DragTargetsController adapterHolder, RecyclerView recyclerView) {
    super(adapterHolder.container, recyclerView);
    this.fragment = fragment;
  }

  /**
   * A drop anywhere outside the list counts as a hit.
   */
  @Override
  public final boolean containsPoint(SelectablePageHolder point, int x, int y) {
    // Inverts the hit test of the base class.
    return !super.containsPoint(point, x, y);
  }

  /**
   * No highlight is shown for this target.
   */
  @Override
  public final void setHighlighted(boolean highlighted) {}

  @Override
  public final boolean onDrop(PageViewHolder vh) {
    // Moves the page to the end of the parent folder.
    FavoriteFolder target = fragment.folder.parent;
    AppServices.getSavedPages().onPageInserted(vh.page, target, target.getChildCount());

    // Close the fragment once the page has been moved.
    fragment.dismiss();

    return false;
  }
}
