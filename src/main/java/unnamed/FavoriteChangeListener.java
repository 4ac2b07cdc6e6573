/*
 * Closes the favorites fragment after a drop target is chosen: always for a rename target, but for
 * a delete target only when the folder has exactly two children at callback time.
 */
package unnamed;

final class FavoriteChangeListener implements TargetSelectListener {
  final FavoritesFragment fragment;

  FavoriteChangeListener(FavoritesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onTargetSelected(ImageDropTarget dropTarget) {
    if (dropTarget instanceof DeleteDropTarget) {
      // Close once the folder holds two children.
      if (fragment.folder.getChildCount() == 2) {
        fragment.dismiss();
      }
    } else if (dropTarget instanceof RenameDropTarget) {
      fragment.dismiss();
    }
  }
}
