/*
 * Folder chooser callback that passes the picked folder item's entry to the edit fragment's
 * setFolder. The fragment's bookmark goes to the SelectionFilter superclass.
 */
package unnamed;

final class FolderSelectedCallback extends SelectionFilter {
    final SelectFolderClickListener listener;

    FolderSelectedCallback(SelectFolderClickListener selectFolderClickListener, BookmarkEntry bookmarkEntry) {
        super(bookmarkEntry);
        this.listener = selectFolderClickListener;
    }

    @Override
    public final void onSelected(Object obj) {
        this.listener.fragment.setFolder((BookmarkFolder) ((BookmarkFolderItem) obj).entry);
    }
}
