/*
 * Connects the file system to the tree-browser dialog. Folders are FolderEntry objects built from
 * paths, the root is "/", and the adapter is a FolderListAdapter. New subfolders are made with
 * mkdir and come back null when creation fails or throws. Names must be non-empty and contain no
 * path separator, so "a/b" is rejected.
 */
package unnamed;

import com.opera.android.R;
import android.text.TextUtils;

import java.io.File;

public final class FolderBrowserFragment extends TreeBrowserDialog {
    @Override
    protected final TreeAdapter createAdapter(TreeItem folder) {
        return new FolderListAdapter(this, (FolderEntry) folder);
    }

    @Override
    protected final TreeItem createFolder(String name, TreeItem parent) {
        return createSubfolder(name, (FolderEntry) parent);
    }

    @Override
    protected final TreeItem findFolder(String path) {
        return FileEntry.folderOf(new File(path));
    }

    @Override
    protected final TreeItem getRoot() {
        return FileEntry.folderOf(new File("/"));
    }

    public static FolderBrowserFragment create(String path) {
        return showFolder(new FolderBrowserFragment(), path);
    }

    private static FolderEntry createSubfolder(String name, FolderEntry current) {
        try {
            File child = new File(current.file, name);
            if (child.mkdir()) {
                return FileEntry.folderOf(child);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    protected final boolean isValidName(String name) {
        return !TextUtils.isEmpty(name) && name.indexOf(File.separatorChar) < 0;
    }

    @Override
    protected final String getTitle() {
        return getString(R.string.folder_browser_select_dialog_title);
    }

    @Override
    protected final String getTrackingType() {
        return "folders";
    }
}
