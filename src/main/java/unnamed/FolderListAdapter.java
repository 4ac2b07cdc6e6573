/*
 * Adapts folder entries for the tree browser. Folders get a fixed icon resource and other entries
 * none. The item it creates is the current folder's child, named by a string resource.
 */
package unnamed;

import java.io.File;

final class FolderListAdapter extends TreeAdapter {
    final FolderBrowserFragment browser;

    @Override
    protected final int getIconRes(SelectableItem item) {
        boolean folder = ((FileEntry) item).getItemType() == EntryType.FOLDER;
        return folder ? 2130837875 : 0;
    }

    public FolderListAdapter(FolderBrowserFragment browser, FolderEntry folder) {
        super(browser, folder, 2130903240, 2130903240, false, EntryStyle.create(browser.getResources()));
        this.browser = browser;
    }

    @Override
    protected final SelectableItem createItem(TreeItem folder) {
        folder = (FolderEntry) folder;
        return FileEntry.wrap(new File(((FolderEntry) folder).file, browser.getResources().getString(2131296688)));
    }
}
