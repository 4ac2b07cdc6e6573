/*
 * Supplies the stream bookmark data is read from, plus the SyncDataType used when opening it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface BookmarkFileSource
{
    public static final SyncDataType BOOKMARKS_TYPE = SyncDataType.BOOKMARKS;
    
    InputStream openStream() throws IOException, BookmarkSourceException;
}
