/*
 * A non-directory entry in the folder browser; it is shown but can never be selected.
 */
package unnamed;

import java.io.File;

final class PlainFileEntry extends FileEntry implements SelectableItem {
    PlainFileEntry(File file) {
        super(file, false);
    }

    @Override
    public final boolean isSelectable() {
        return false;
    }
}
