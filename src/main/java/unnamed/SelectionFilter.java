package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

abstract class SelectionFilter implements ItemFilter {
    protected final List<BookmarkEntry> entries;

    @Override
    public final boolean matches(Object obj) {
        boolean accepted = true;
        BookmarkFolderItem bookmarkFolderItem = (BookmarkFolderItem) obj;
        for (BookmarkEntry bookmarkItem : this.entries) {
            // A candidate passes unless it is a selected folder or lies inside one: a folder can't
            // go into itself or below itself. Null and non-folder entries impose nothing, and an
            // empty list matches everything.
            accepted &= bookmarkItem == null || !bookmarkItem.isFolder() || !bookmarkItem.equals(bookmarkFolderItem.entry) && !bookmarkFolderItem.entry.isChildOf((BookmarkFolder) bookmarkItem);
            if (!accepted) {
                return false;
            }
        }
        return accepted;
    }

    SelectionFilter(BookmarkEntry bookmarkItem) {
        if (bookmarkItem != null) {
            this.entries = Arrays.asList(bookmarkItem);
        } else {
            this.entries = Collections.emptyList();
        }
    }

    SelectionFilter(List<BookmarkEntry> list) {
        this.entries = list;
    }
}
