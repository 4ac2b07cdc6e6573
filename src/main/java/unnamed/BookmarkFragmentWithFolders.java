/*
 * Folder-tree bookmark dialog. It picks one of two layout resources by foldersOnly and defers root
 * and folder lookup to BookmarkFragment.
 */
package unnamed;

public final class BookmarkFragmentWithFolders extends BookmarkFragment {

    @Override
    protected final TreeItem getRoot() {
        return super.popBack();
    }

    @Override
    protected final TreeItem findFolder(String folderId) {
        return super.trackAction(folderId);
    }

    public BookmarkFragmentWithFolders(boolean foldersOnly) {
        super(foldersOnly ? 2130903242 : 2130903239);
    }

}
