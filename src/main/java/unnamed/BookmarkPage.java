package unnamed;

/**
 * A {@link BookmarkEntry} that holds a bookmark's content.
 */
public interface BookmarkPage extends BookmarkEntry {

    /**
     * Returns the content of this bookmark.
     */
    BookmarkUrl getContent();

}
