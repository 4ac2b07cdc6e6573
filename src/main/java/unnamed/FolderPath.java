/*
 * Records a bookmark folder as a chain of copied folders so the folder can later be found, or
 * rebuilt, in a bookmark manager. fromBookmark collects copies from the folder upward until it
 * reaches a folder with special entries. resolve walks that chain back down from the manager's
 * root.
 */
package unnamed;

import com.opera.android.bookmarks.SimpleBookmarkFolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class FolderPath {

    private static final FolderPath EMPTY = new FolderPath(Collections.emptyList());

    final List<SimpleBookmarkFolder> folders;

    private FolderPath(List<SimpleBookmarkFolder> list) {
        folders = list;
    }

    public static FolderPath empty() {
        return EMPTY;
    }

    /**
     * Stored innermost first: for folder C inside B inside a special root, folders is [C, B]. A
     * special folder itself yields the shared empty path.
     */
    static FolderPath fromBookmark(BookmarkFolder folder) {
        FolderPath path;
        if (folder.hasSpecialEntries()) {
            path = EMPTY;
        } else {
            List<SimpleBookmarkFolder> entries = new ArrayList<>();
            entries.add(SimpleBookmarkFolder.copyFolder(folder));

            BookmarkFolder parent = folder.getParent();
            while (parent != null && !parent.hasSpecialEntries()) {
                entries.add(SimpleBookmarkFolder.copyFolder(parent));
                parent = parent.getParent();
            }

            path = new FolderPath(entries);
        }
        return path;
    }

    /**
     * Iterates from the last entry so the outermost folder is matched first, and each level that
     * is missing is created under the folder found so far. The empty path resolves to the root.
     */
    public final BookmarkFolder resolve(BookmarkManager manager) {
        BookmarkFolder folder = manager.getRoot();

        for (int i = folders.size() - 1; i >= 0; --i) {
            SimpleBookmarkFolder copy = folders.get(i);
            BookmarkEntry match = AppInfo.findEntry(copy.getId(), folder, false);
            if (match instanceof BookmarkFolder) {
                folder = (BookmarkFolder) match;
            } else {
                folder = manager.createFolder(copy, folder);
            }
        }

        return folder;
    }
}
