/*
 * Opens the stored bookmarks data of the "all" variant as a stream through HomescreenUtils, for
 * any reader of a BookmarkFileSource.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class AllBookmarksSource implements BookmarkFileSource
{
    @Override
    public final InputStream openStream() throws IOException, BookmarkSourceException {
        try {
            return HomescreenUtils.openInputStream(BookmarkFileSource.BOOKMARKS_TYPE, "all");
        }
        catch (FileNotFoundException ex) {
            // A missing file reaches callers as BookmarkSourceException, not as a plain
            // IOException.
            throw new BookmarkSourceException(ex);
        }
    }
}
