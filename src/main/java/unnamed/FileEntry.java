/*
 * Base for file-system items in the folder browser. wrap returns a FolderEntry for directories and
 * a PlainFileEntry otherwise. Item type, title, empty subtitle and sort key all come from the
 * wrapped File, and the sort key is its absolute path.
 */
package unnamed;

import android.content.res.Resources;

import java.io.File;

abstract class FileEntry implements SelectableItem {
    public final File file;
    public final boolean isFolder;

    FileEntry(File file, boolean isFolder) {
        this.file = file;
        this.isFolder = isFolder;
    }

    static FileEntry wrap(File file) {
        return file.isDirectory() ? folderOf(file) : new PlainFileEntry(file);
    }

    static FolderEntry folderOf(File file) {
        return new FolderEntry(file);
    }

    @Override
    public final int getItemType() {
        return isFolder ? EntryType.FOLDER : EntryType.FILE;
    }

    @Override
    public final String getTitle(Resources r) {
        return file.getName();
    }

    @Override
    public final String getSubtitle() {
        return "";
    }

    public final boolean isNavigable() {
        return file.exists();
    }

    @Override
    public final String getSortKey() {
        return file.getAbsolutePath();
    }
}
