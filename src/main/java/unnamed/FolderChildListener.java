package unnamed;

/** A listener for mutations to the FavoriteFolder children. */
public interface FolderChildListener {
  void onChildAdded(FavoriteItem child);
  /**
   * The index the child had before removal.
   */
  void onChildRemoved(int index);
  /**
   * oldIndex is the position before the move.
   */
  void onChildMoved(FavoriteItem child, int oldIndex);
}
