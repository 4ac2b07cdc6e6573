/*
 * Base of the favorites tree. Each item keeps its own listener list, its parent folder and its
 * position in that folder; FavoriteFolder sets both on insert and resets the index to -1 on
 * detach. Property changes reach this item's listeners as the item plus an event constant, while
 * structure changes use a separate callback.
 */
package unnamed;

/**
 * Base type for nodes in the Favorites/Folders hierarchy.
 */
public abstract class FavoriteItem {
  private final ListenerList<FavoriteItemListener> listeners = new ListenerList<>();
  FavoriteFolder parent;
  /**
   * Stays -1 while the item has no parent; indexOf only reports it when parent is the asking
   * folder.
   */
  int index = -1;

  public final void addListener(FavoriteItemListener listener) {
    listeners.add(listener);
  }

  public final void removeListener(FavoriteItemListener listener) {
    listeners.remove(listener);
  }

  public boolean isFolder() {
    return false;
  }

  /* package */ void notifyTitleChanged() {
    notifyListeners(this, FavoriteEvents.TITLE_CHANGED);
  }

  /* package */ final void notifyUrlChanged() {
    notifyListeners(this, FavoriteEvents.URL_CHANGED);
  }

  /* package */ final void notifyUpdated() {
    notifyListeners(this, FavoriteEvents.UPDATED);
  }

  /* package */ void notifyChildrenChanged() {
    for (FavoriteItemListener listener : listeners) {
      listener.onStructureChanged();
    }
  }

  protected final void notifyListeners(FavoriteItem item, int event) {
    for (FavoriteItemListener listener : listeners) {
      listener.onItemEvent(item, event);
    }
  }

  public abstract long getId();

  /** The title shown to the user for this item. */
  public abstract String getTitle();

  public abstract void setTitle(String title);

  public abstract String getName();

  public abstract String getUrl();
}
