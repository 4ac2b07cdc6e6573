/*
 * Checked error for a bookmark source that cannot be opened, optionally wrapping the cause.
 */
package unnamed;

public final class BookmarkSourceException extends Exception
{
    public BookmarkSourceException() {
    }
    
    public BookmarkSourceException(final Throwable t) {
        super(t);
    }
}
