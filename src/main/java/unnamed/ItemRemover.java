/*
 * Completion callback that drops finished rows from a BookmarkListAdapter. It acts only while the
 * adapter has loaded rows and still holds this instance as itemRemover, so a callback that
 * outlives an invalidate does nothing. After any removal it calls onItemsLoaded and repaints.
 */
package unnamed;

import java.util.List;

final class ItemRemover implements OnAnimationsDone {
    final BookmarkListAdapter adapter;

    @Override
    public final void onComplete(List<BookmarkListItem> list) {
        if (adapter.items != null && adapter.itemRemover == this) {
            boolean changed = false;
            for (BookmarkListItem remove : list) {
                changed |= adapter.items.remove(remove);
            }
            if (changed) {
                adapter.onItemsLoaded(adapter.items, adapter.currentFolder);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private ItemRemover(BookmarkListAdapter adapter) {
        this.adapter = adapter;
    }

    ItemRemover(BookmarkListAdapter adapter, byte b) {
        this(adapter);
    }
}
