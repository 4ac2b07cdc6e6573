/*
 * Unchecked error raised when an imported folder or bookmark cannot be created.
 */
package unnamed;

final class BookmarkImportException extends RuntimeException
{
    BookmarkImportException(final String s) {
        super(s);
    }
}
