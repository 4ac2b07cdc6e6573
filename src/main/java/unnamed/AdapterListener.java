/*
 * Relays download events into DownloadListAdapter and drops any entry that shouldDisplay rejects.
 * Additions and removals go to the adapter's item methods, and progress events only redraw the
 * entry's row. Completion moves the entry between the in-progress and completed sections.
 */
package unnamed;

final class AdapterListener implements DownloadListener {

    final DownloadListAdapter adapter;

    AdapterListener(DownloadListAdapter owner) {
        adapter = owner;
    }

    @Override
    public final void onDownloadAdded(DownloadEntry entry) {
        boolean t = adapter.shouldDisplay(entry);
        if (t) {
            adapter.onItemAdded(entry);
        }
    }

    @Override
    public final void onDownloadRemoved(DownloadEntry entry) {
        boolean t = adapter.shouldDisplay(entry);
        if (t) {
            adapter.onItemRemoved(entry);
        }
    }

    @Override
    public final void onDownloadChanged(DownloadEntry entry) {
        boolean t = adapter.shouldDisplay(entry);
        if (t) {
            adapter.onItemAdded(entry);
        }
    }

    @Override
    public final void onDownloadProgress(DownloadEntry entry) {
        boolean t = adapter.shouldDisplay(entry);
        if (t) {
            adapter.removeItemById(entry.id);
        }
    }

    @Override
    public final void onDownloadCompleted(DownloadEntry entry) {
        boolean t = adapter.shouldDisplay(entry);
        if (t) {
            DownloadListAdapter adapter = this.adapter;
            // indexOfItem takes the entry out of whichever list held it and returns its old
            // position, and insertItem then files it by its current state, so a finished download
            // moves to the completed list.
            int indexOfEntry = adapter.indexOfItem(entry);
            int insertedPosition = adapter.insertItem(entry);
            // Both positions known means a move, for example from 2 to 5. Only the old position
            // means the new section is collapsed, and only the new one means the entry was not
            // listed before.
            if (indexOfEntry != -1 && insertedPosition != -1) {
                if (indexOfEntry != insertedPosition) {
                    adapter.notifyItemMoved(indexOfEntry, insertedPosition);
                }
            } else if (indexOfEntry != -1) {
                adapter.notifyItemRemoved(indexOfEntry);
            } else if (insertedPosition != -1) {
                adapter.notifyItemInserted(insertedPosition);
            }
            // The section rows are refreshed because their entry counts changed.
            adapter.notifyPosition(insertedPosition);
            adapter.notifyHeaderChanged();
            adapter.notifyDividerChanged();
        }
    }

    @Override
    public final void onDownloadOpened(DownloadEntry entry) {

    }
}
