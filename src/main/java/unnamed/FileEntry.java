package unnamed;

import android.content.res.Resources;

import java.io.File;

/**
 * A file system entry. isFolder is fixed when the entry is built.
 */
abstract class FileEntry implements TreeEntry {
    public final File file;
    public final boolean isFolder;

    FileEntry(File file, boolean isFolder) {
        this.file = file;
        this.isFolder = isFolder;
    }

    /**
     * wrap checks isDirectory when called. folderOf never checks and always builds a FolderEntry.
     */
    static FileEntry wrap(File file) {
        return file.isDirectory() ? folderOf(file) : new PlainFileEntry(file);
    }

    static FolderEntry folderOf(File file) {
        return new FolderEntry(file);
    }

    @Override
    public final int getType() {
        return isFolder ? EntryType.FOLDER : EntryType.FILE;
    }

    @Override
    public final String getName(Resources r) {
        return file.getName();
    }

    @Override
    public final String getSubtitle() {
        // File entries never have a subtitle.
        return "";
    }

    @Override
    public final boolean exists() {
        return file.exists();
    }

    @Override
    public final String getAbsolutePath() {
        return file.getAbsolutePath();
    }
}
