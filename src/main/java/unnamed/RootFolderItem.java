/*
 * FolderItem that createItem uses for native folders whose parent id is 0; it always reports
 * itself expandable.
 */
package unnamed;

import com.opera.android.op.Folder;

public final class RootFolderItem extends FolderItem {
    public RootFolderItem(Folder folder) {
        super(folder);
    }

    @Override
    public final boolean isExpandable() {
        return true;
    }
}
