package unnamed;

import com.opera.android.bookmarks.SimpleBookmarkFolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A bookmark folder and its ancestors, nearest first, remembered so that when the folder is
 * deleted its nearest surviving ancestor takes its place.
 */
final class FolderSet {
    final List<SimpleBookmarkFolder> folders;

    private FolderSet(List<SimpleBookmarkFolder> folders) {
        this.folders = folders;
    }

    static FolderSet empty() {
        return new FolderSet(Collections.<SimpleBookmarkFolder>emptyList());
    }

    static FolderSet fromBookmark(BookmarkFolder folder) {
        List<SimpleBookmarkFolder> folders = new ArrayList<>();
        for (BookmarkFolder f = folder; f != null; f = f.getParent()) {
            folders.add(SimpleBookmarkFolder.copyFolder(f));
        }
        return new FolderSet(folders);
    }

    /** The nearest remembered folder that still exists, or the root. */
    BookmarkFolder resolve(BookmarkManager manager) {
        for (SimpleBookmarkFolder folder : folders) {
            BookmarkEntry entry = manager.getEntry(folder.getId());
            if (entry instanceof BookmarkFolder) {
                return (BookmarkFolder) entry;
            }
        }
        return manager.getRoot();
    }
}
