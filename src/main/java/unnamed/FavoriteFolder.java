package unnamed;

import android.support.v4.util.LongSparseArray;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * Keeps the child list, each child's index field and the id index in step.
 */
public abstract class FavoriteFolder extends FavoriteItem implements Iterable<FavoriteItem> {
  private final List<FavoriteItem> children = new Vector<>();
  final List<FolderChildListener> childListeners = new LinkedList<>();
  /** Children by id. */
  private final LongSparseArray<FavoriteItem> idIndex = new LongSparseArray<>();

  @Override
  public final boolean isFolder() {
    return true;
  }

  public boolean isExpandable() {
    return false;
  }

  /** Inserts a child into this folder and updates listeners accordingly. */
  public final void addChild(int index, FavoriteItem child) {
    // Inserted first, so listeners see the child already in place; child listeners are told before
    // the parent.
    insertChild(index, child);

    for (FolderChildListener listener : childListeners) {
      listener.onChildAdded(child);
    }

    if (this.parent != null) {
      parent.notifyListeners(this, FavoriteEvents.CHILD_ADDED);
    }
  }

  // Also notifies the parent folder.
  @Override
  /* package */ final void notifyTitleChanged() {
    super.notifyTitleChanged();
    if (parent != null) {
      parent.notifyListeners(this, FavoriteEvents.TITLE_CHANGED);
    }
  }

  /** Inserts the child into this folder's list / index, marks the parent, without notifying
   * listeners. */
  protected final void insertChild(int index, FavoriteItem child) {
    // A negative index appends, e.g. with 3 children, -1 puts the child at 3.
    if (index >= 0) {
      children.add(index, child);
      updateIndices(index);
    } else {
      children.add(child);
      updateIndices(children.size() - 1);
    }

    idIndex.put(child.getId(), child);
    // indexOf relies on this parent link.
    child.parent = this;
  }

  public final void removeChild(FavoriteItem child) {
    // Read before detaching, since detachChild resets child.index to -1.
    final int index = indexOf(child);
    // Severs any links between item and list.
    detachChild(child);

    for (FolderChildListener listener : childListeners) {
      listener.onChildRemoved(index);
    }

    if (this.parent != null) {
      parent.notifyListeners(this, FavoriteEvents.CHILD_REMOVED);
    }
  }

  /** Removes the child from this folder, clears any markers as a parent, and updates its indices
   * without raising notifications. */
  private void detachChild(FavoriteItem child) {
    child.parent = null;
    children.remove(child);

    idIndex.remove(child.getId());

    // Renumbers the children that shifted down, e.g. removing position 1 of 4 makes the old 2 and
    // 3 become 1 and 2.
    updateIndices(child.index);
    child.index = -1;
  }

  public final void moveChild(FavoriteItem child, int index) {
    final int oldIndex = indexOf(child);
    // Same position: no change and no notifications.
    if (oldIndex == index) {
      return;
    }

    // The new index counts positions after the child has been removed.
    detachChild(child);
    insertChild(index, child);

    for (FolderChildListener listener : childListeners) {
      listener.onChildMoved(child, oldIndex);
    }

    if (this.parent != null) {
      parent.notifyListeners(this, FavoriteEvents.CHILD_MOVED);
    }
  }

  /**
   * @return The number of children in this folder.
   */
  public final int getChildCount() {
    return children.size();
  }

  /** Returns the child at the given position. Callers should ensure the index is valid. */
  public final FavoriteItem getChild(int index) {
    return children.get(index);
  }

  /** Recalculates indices from <code>begin</code> to the end of the list. */
  private void updateIndices(int begin) {
    for (int i = begin; i < children.size(); i++) {
      children.get(i).index = i;
    }
  }

  public final int indexOf(FavoriteItem item) {
    // Checks the parent link instead of searching the list.
    if (item.parent != this) {
      // Not a child of this folder.
      return -1;
    }
    return item.index;
  }

  public final FavoriteItem getChildById(long id) {
    return idIndex.get(id);
  }

  @Override
  public Iterator<FavoriteItem> iterator() {
    // Iterates the live list; changing children while iterating fails fast.
    return children.iterator();
  }

  public abstract Date getDate();
}
