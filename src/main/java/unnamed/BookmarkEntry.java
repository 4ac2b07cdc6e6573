package unnamed;

/**
 * This interface represents an arbitrary bookmark object.
 */
public interface BookmarkEntry {

    /**
     * Returns this entry's parent folder.
     */
    BookmarkFolder getParent();

    /**
     * Returns the id of this entry.
     */
    long getId();

    /**
     * Returns this entry's title.
     */
    String getTitle();

    /**
     * Indicates if this entry is a folder.
     */
    boolean isFolder();

    /**
     * Indicates if this entry is a child of the given folder.
     */
    boolean isChildOf(BookmarkFolder folder);

}
