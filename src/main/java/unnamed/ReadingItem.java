package unnamed;

import android.database.Cursor;
import android.text.TextUtils;

import com.opera.android.browser.UrlMangler$Builder;

/**
 * A page on the reading list, read from a row of the reading table. A page is saved when a copy of
 * it is stored at its content path.
 */
public final class ReadingItem {
    public final long id;
    public final String url;
    public final String title;
    public final long timestamp;
    public final String imagePath;
    private final String contentPath;
    public final boolean saved;
    public final boolean transcoded;

    ReadingItem(ReadingListCursor row) {
        Cursor cursor = row.cursor;
        id = cursor.getLong(row.idColumn);
        url = cursor.getString(row.urlColumn);
        title = cursor.getString(row.titleColumn);
        timestamp = cursor.isNull(row.timestampColumn) ? 0L : cursor.getLong(row.timestampColumn);
        imagePath = cursor.getString(row.imagePathColumn);
        contentPath = cursor.getString(row.contentPathColumn);
        saved = !TextUtils.isEmpty(contentPath);
        transcoded = cursor.getInt(row.transcodedColumn) != 0;
    }

    public String getContentPath() {
        return contentPath;
    }

    /** The stored copy's address, which keeps the page's own URL as its external URL. */
    public String getOpenUrl() {
        return new UrlMangler$Builder("offline", contentPath).externalUrl(url).build();
    }
}
