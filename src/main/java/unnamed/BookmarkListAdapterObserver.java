/*
 * Keeps a cached list of the adapter's items whose dropTarget flag is set, rebuilt from
 * adapter.loadItems each time the adapter reports a change.
 */
package unnamed;

import android.database.DataSetObserver;

import java.util.ArrayList;
import java.util.List;

final class BookmarkListAdapterObserver extends DataSetObserver
{
    /**
     * Must be assigned before onChanged runs, since onChanged dereferences it without a check.
     */
    BookmarkListAdapter adapter;
    final List<BookmarkListItem> cachedItems;
    
    public BookmarkListAdapterObserver() {
        this.cachedItems = new ArrayList<BookmarkListItem>();
    }
    
    public final int size() {
        return this.cachedItems.size();
    }
    
    public final boolean isEmpty() {
        return this.cachedItems.isEmpty();
    }
    
    public final boolean add(final BookmarkListItem bookmarkItem2) {
        return this.cachedItems.add(bookmarkItem2);
    }
    
    public final void clear() {
        this.cachedItems.clear();
    }
    
    @Override
    public final void onChanged() {
        super.onChanged();
        // Clearing first keeps items from an earlier load out; between changes add and clear edit
        // the list directly.
        this.cachedItems.clear();
        for (final BookmarkListItem bookmarkItem2 : this.adapter.loadItems()) {
            if (bookmarkItem2.dropTarget) {
                this.cachedItems.add(bookmarkItem2);
            }
        }
    }
}
