package unnamed;

import java.util.List;

/**
 * A {@link BookmarkEntry} that contains other entries.
 */
public interface BookmarkFolder extends BookmarkEntry {

    /**
     * Returns the contents of this folder.
     */
    List<BookmarkEntry> getChildren();

    /**
     * Indicates if this folder has special entries.
     */
    boolean hasSpecialEntries();

}
