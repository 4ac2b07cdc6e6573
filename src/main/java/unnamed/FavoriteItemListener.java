package unnamed;

/**
 * event carries a FavoriteEvents constant such as TITLE_CHANGED or CHILD_MOVED.
 */
public interface FavoriteItemListener {
  /**
   * Callback for {@link FavoriteItem} property changes.
   * @param item The changed item.
   * @param event The type of property changed.
   */
  void onItemEvent(FavoriteItem item, int event);

  /**
   * Callback for modifications to {@link FavoriteItem} contents.
   */
  void onStructureChanged();
}
