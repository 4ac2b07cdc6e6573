/*
 * Backs a ListView with the children of currentFolder as BookmarkListItem rows and keeps them in
 * step with BookmarkListener events. Rows are built lazily by loadItems and discarded by
 * invalidate, which keeps the old list so dropTarget flags carry over to the rebuilt rows. An
 * event that concerns the shown folder either removes single rows, through the subclass's
 * animation hooks and an ItemRemover, or rebuilds the whole list. onItemAdded also holds the
 * scroll position and selects a row. Subclasses supply the ListView and the remove and select
 * callbacks.
 */
package unnamed;

import android.widget.BaseAdapter;
import android.widget.ListView;

import com.opera.android.bookmarks.SimpleBookmark;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class BookmarkListAdapter extends BaseAdapter implements BookmarkListener, DeltaSource<BookmarkListItem> {
    /**
     * The folder whose children are listed. While it is null, isFolderChanged returns true for any
     * call that passes a null folder argument.
     */
    BookmarkFolder currentFolder;
    /**
     * Cached rows. Null means stale, and the next loadItems call rebuilds them from currentFolder.
     */
    List<BookmarkListItem> items;
    /**
     * Remover bound to the current list of rows. invalidate clears it and loadItems makes a new
     * one, so ItemRemover callbacks left over from an older list are ignored.
     */
    OnAnimationsDone itemRemover;
    /**
     * Rows from before the last invalidate. loadItems reads them once to copy dropTarget flags
     * onto equal new rows.
     */
    private List<BookmarkListItem> pendingItems;
    /**
     * Set when onItemAdded selects a row; clearSelectionStates consumes it.
     */
    private boolean pendingScroll;
    /**
     * Null until computed, then true when one of the first two rows is a special folder.
     * invalidate resets it.
     */
    private Boolean selectionCache;

    BookmarkListAdapter() {
    }

    public final BookmarkListItem getItemAt(int position) {
        return loadItems().get(position);
    }

    /**
     * Wraps each child in order. A null folder yields an immutable empty list.
     */
    protected List<BookmarkListItem> buildItems(BookmarkFolder bookmarkFolder) {
        if (bookmarkFolder == null) {
            return Collections.emptyList();
        }
        List<BookmarkEntry> children = bookmarkFolder.getChildren();
        ArrayList arrayList = new ArrayList(children.size());
        for (BookmarkEntry bookmarkItem : children) {
            arrayList.add(BookmarkListItem.ofItem(bookmarkItem));
        }
        return arrayList;
    }

    /**
     * Only true dropTarget flags are copied, and only onto rows that are still present. A flagged
     * row that is no longer listed loses its flag. pendingItems is then cleared so the copy
     * happens once.
     */
    protected final List<BookmarkListItem> loadItems() {
        if (items == null) {
            items = buildItems(currentFolder);
            itemRemover = new ItemRemover(this, (byte) 0);
            if (pendingItems != null) {
                for (BookmarkListItem bookmarkItem : pendingItems) {
                    if (bookmarkItem.dropTarget) {
                        int indexOf = items.indexOf(bookmarkItem);
                        if (indexOf >= 0) {
                            items.get(indexOf).dropTarget = bookmarkItem.dropTarget;
                        }
                    }
                }
                pendingItems = null;
            }
        }
        return items;
    }

    /**
     * Hook that ItemRemover calls after rows are removed; it does nothing by default.
     */
    protected void onItemsLoaded(List<BookmarkListItem> list, BookmarkFolder bookmarkFolder) {
    }

    /**
     * Asks the subclass to remove one row. The row only leaves items when fadeCallback.onComplete
     * runs.
     */
    protected abstract void onItemRemoveRequested(BookmarkListItem bookmarkItem, OnAnimationsDone fadeCallback);

    protected abstract void onItemSelected(BookmarkListItem bookmarkItem);

    protected abstract void onItemsRemoveRequested(List<BookmarkListItem> list, OnAnimationsDone dVar);

    protected abstract ListView getListView();

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public int getCount() {
        return loadItems().size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever rows shift.
        return (long) position;
    }

    @Override
    public int getViewTypeCount() {
        return ViewTypes.all().length;
    }

    @Override
    public int getItemViewType(int position) {
        BookmarkListItem item = getItemAt(position);
        // Subtracts one from each ViewTypes constant. The result must lie below getViewTypeCount,
        // as BaseAdapter requires.
        return item.type == FolderType.HEADER ? ViewTypes.HEADER - 1 : item.isFolder() ? ViewTypes.FOLDER - 1 : ViewTypes.ENTRY - 1;
    }

    @Override
    public final void onItemAdded(BookmarkEntry bookmarkItem, BookmarkFolder bookmarkFolder) {
        // True when the parent is the shown folder or no folder is shown.
        boolean isFolderChanged = isFolderChanged(null, bookmarkFolder);
        int selectAdded = 0;
        // Only applies while a folder is shown.
        if (currentFolder != null && currentFolder.hasSpecialEntries() && AppInfo.isSpecialFolder(bookmarkFolder)) {
            // selectionCache records whether a special folder already shows among the first two
            // rows. It is computed once per list.
            if (selectionCache == null) {
                if (!currentFolder.hasSpecialEntries()) {
                    selectionCache = false;
                } else {
                    selectionCache = false;
                    // Only the first two entries can be special folders
                    List<BookmarkListItem> itemsLoaded = loadItems();
                    for (int index = 0; index < Math.min(itemsLoaded.size(), 2); index++) {
                        BookmarkEntry entry = itemsLoaded.get(index).item;
                        if (entry.isFolder() && AppInfo.isSpecialFolder((BookmarkFolder) entry)) {
                            selectionCache = true;
                        }
                    }
                }
            }
            // With no special folder listed yet, the added item's special parent folder is the row
            // to show and select.
            if (!selectionCache) {
                selectAdded = 1;
            }
        }
        BookmarkEntry toSelect = null;
        // A special-folder add outside the shown folder selects the parent folder's row; otherwise
        // the new item itself is selected.
        if (!isFolderChanged && selectAdded != 0) {
            toSelect = bookmarkFolder;
        } else {
            toSelect = bookmarkItem;
        }
        if (isFolderChanged || selectAdded != 0) {
            ListView listView = getListView();
            // Records the top visible row and its pixel offset before reloading, so the view can
            // be held in place afterwards.
            boolean empty = listView.getChildCount() == 0;
            int topIndex = empty ? 0 : listView.getFirstVisiblePosition();
            BookmarkListItem topBookmarkItem = empty ? null : getItemAt(topIndex);
            int offset = empty ? 0 : listView.getChildAt(0).getTop();
            // Clears the rows; the following getCount and getItemAt calls rebuild them.
            invalidate();
            if (!empty) {
                // Find where the previously topmost item ended up after reloading
                int newIndex;
                if (topIndex < getCount() && getItemAt(topIndex).equals(topBookmarkItem)) {
                    newIndex = topIndex;
                } else if (topIndex >= getCount() || topIndex <= 0 || !getItemAt(topIndex - 1).equals(topBookmarkItem)) {
                    if (topIndex + 1 >= getCount() || !getItemAt(topIndex + 1).equals(topBookmarkItem)) {
                        for (newIndex = 0; newIndex < getCount(); newIndex++) {
                            if (getItemAt(newIndex).equals(topBookmarkItem)) {
                                break;
                            }
                        }
                        if (newIndex >= getCount()) {
                            newIndex = -1;
                        }
                    } else {
                        newIndex = topIndex + 1;
                    }
                } else {
                    newIndex = topIndex - 1;
                }
                // Only a downward shift is corrected. For example, an insert above moves the top
                // row from 3 to 4, and setSelectionFromTop(4, offset) keeps it at the same pixel
                // spot. A zero offset is left alone.
                if (newIndex > topIndex && offset != 0) {
                    listView.setSelectionFromTop(newIndex, offset);
                }
            }
            // findItem returns null when the entry is not listed, and onItemSelected receives that
            // null as is.
            BookmarkListItem selectAdded2 = findItem(toSelect);
            pendingScroll = true;
            onItemSelected(selectAdded2);
        }
    }

    @Override
    public final void onItemMoved(BookmarkEntry bookmarkItem, BookmarkFolder fromParent, BookmarkFolder toParent) {
        // A move out of the shown folder removes just that row. Otherwise the list is rebuilt if
        // the target folder is the one shown.
        if (!updateSingleItem(bookmarkItem, fromParent)) {
            refreshIfChanged(fromParent, toParent);
        }
    }

    @Override
    public final void onItemRenamed(BookmarkEntry bookmarkItem, BookmarkFolder bookmarkFolder) {
        // Only acts on a loaded list. The new row takes the old row's position and dropTarget
        // flag; if no row equals it, nothing changes.
        if (equalsNullSafe(currentFolder, bookmarkFolder) && items != null) {
            BookmarkListItem ofItem = BookmarkListItem.ofItem(bookmarkItem);
            int indexOf = items.indexOf(ofItem);
            if (indexOf >= 0) {
                ofItem.dropTarget = items.get(indexOf).dropTarget;
                items.set(indexOf, ofItem);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onReset() {
        invalidate();
    }

    /**
     * Returns whether the list was invalidated.
     */
    private boolean refreshIfChanged(BookmarkFolder fromParent, BookmarkFolder toParent) {
        if (!isFolderChanged(fromParent, toParent)) {
            return false;
        }
        invalidate();
        return true;
    }

    /**
     * Keeps the old rows for loadItems, drops the cache, the selection check and the remover, then
     * tells the ListView to requery.
     */
    final void invalidate() {
        pendingItems = items;
        items = null;
        selectionCache = null;
        itemRemover = null;
        notifyDataSetChanged();
    }

    @Override
    public final void onItemsChanged(Collection<BookmarkEntry> collection, BookmarkFolder fromParent, BookmarkFolder toParent) {
        // Tries single-row removal from the source folder first, then a full rebuild if the source
        // or target is shown. As a last step it rebuilds when any entry is the shown folder or
        // sits directly in it.
        if (!updateItems(collection, fromParent) && !refreshIfChanged(fromParent, toParent)) {
            boolean affected = false;
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                BookmarkEntry bookmarkItem = (BookmarkEntry) it.next();
                if (equalsNullSafe(bookmarkItem.getParent(), currentFolder) || equalsNullSafe(bookmarkItem, currentFolder)) {
                    affected = true;
                    break;
                }
            }
            if (affected) {
                invalidate();
            }
        }
    }

    @Override
    public void onItemUpdated(BookmarkEntry bookmarkItem, BookmarkFolder bookmarkFolder) {
        updateSingleItem(bookmarkItem, bookmarkFolder);
    }

    /**
     * Returns true when onlyLocation is the shown folder, meaning the event is handled here. The
     * matching row gets a refreshed entry and is removed: through the subclass's animation unless
     * it is being dropped, in which case it is removed at once.
     */
    private boolean updateSingleItem(BookmarkEntry bookmarkItem, BookmarkFolder onlyLocation) {
        if (!isFolderChanged(onlyLocation, null)) {
            return false;
        }
        BookmarkListItem refreshItem = refreshItem(bookmarkItem);
        if (refreshItem == null) {
            return true;
        }
        if (!refreshItem.dropping) {
            onItemRemoveRequested(refreshItem, itemRemover);
            return true;
        } else {
            itemRemover.onComplete(Arrays.asList(refreshItem));
            return true;
        }
    }

    @Override
    public void onItemsUpdated(Collection<BookmarkEntry> items, BookmarkFolder onlyLocation) {
        updateItems(items, onlyLocation);
    }

    private boolean updateItems(Collection<BookmarkEntry> items, BookmarkFolder onlyLocation) {
        if (!isFolderChanged(onlyLocation, null)) {
            return false;
        }
        List<BookmarkListItem> arrayList = new ArrayList(items.size());
        Boolean dropTarget = null;
        for (BookmarkEntry refreshItem : items) {
            BookmarkListItem refreshItem2 = refreshItem(refreshItem);
            if (refreshItem2 != null) {
                // The dropping flag of the first matched row decides for the whole batch: either
                // all rows are removed at once or all are animated.
                dropTarget = dropTarget == null ? refreshItem2.dropping : dropTarget;
                arrayList.add(refreshItem2);
            }
        }
        // No listed row matched, but the event still counts as handled.
        if (arrayList.isEmpty()) {
            return true;
        }
        if (dropTarget) {
            itemRemover.onComplete(arrayList);
            return true;
        }
        onItemsRemoveRequested(arrayList, itemRemover);
        return true;
    }

    private BookmarkListItem refreshItem(BookmarkEntry target) {
        BookmarkListItem match = null;
        for (BookmarkListItem item : loadItems()) {
            if (item.item.equals(target)) {
                // Swaps in the changed entry but keeps the same BookmarkListItem, so its flags
                // survive.
                item.item = SimpleBookmark.copyOf(target);
                match = item;
                break;
            }
        }
        return match;
    }

    /**
     * Like refreshItem, but leaves the row's entry untouched; returns null when no row matches.
     */
    final BookmarkListItem findItem(BookmarkEntry target) {
        BookmarkListItem match = null;
        for (BookmarkListItem item : loadItems()) {
            if (item.item.equals(target)) {
                match = item;
                break;
            }
        }
        return match;
    }

    private boolean isFolderChanged(BookmarkFolder fromParent, BookmarkFolder toParent) {
        return equalsNullSafe(currentFolder, fromParent) || equalsNullSafe(currentFolder, toParent);
    }

    private static boolean equalsNullSafe(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public final void onFolderChanged(BookmarkFolder fromParent) {
        refreshIfChanged(fromParent, null);
    }

    @Override
    public final Delta<BookmarkListItem> extract(Collection<BookmarkListItem> collection) {
        Delta extract = Delta.diff(collection, loadItems());
        if (!extract.isEmpty()) {
            notifyDataSetChanged();
        }
        return extract;
    }

    @Override
    public final void restore(Delta<BookmarkListItem> delta) {
        // Reapplies a Delta to the current rows and repaints only if the list changed.
        if (delta.applyTo(loadItems())) {
            notifyDataSetChanged();
        }
    }

    public final int indexOfItem(BookmarkListItem bookmarkItem2) {
        return loadItems().indexOf(bookmarkItem2);
    }

    public final void clearSelectionStates() {
        // Runs only after onItemAdded selected a row. Each row's group animates and is detached,
        // and this happens once.
        if (pendingScroll) {
            for (BookmarkListItem bookmarkItem : loadItems()) {
                if (bookmarkItem.group != null) {
                    bookmarkItem.group.animateAll();
                    bookmarkItem.group = null;
                }
            }
            pendingScroll = false;
        }
    }
}
