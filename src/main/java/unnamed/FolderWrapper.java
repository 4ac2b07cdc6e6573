/*
 * Wraps a native Folder as a FolderItem by passing it unchanged to the parent constructor.
 */
package unnamed;

import com.opera.android.op.Folder;

public final class FolderWrapper extends FolderItem {

    public FolderWrapper(Folder op) {
        super(op);
    }
}
