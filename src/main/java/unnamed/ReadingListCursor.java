/*
 * Wraps a reading list cursor together with the indexes of its columns, which are looked up once
 * when it is wrapped.
 */
package unnamed;

import android.database.Cursor;

import java.io.Closeable;

public final class ReadingListCursor implements Closeable {
    public final Cursor cursor;

    public final int idColumn, urlColumn, titleColumn, timestampColumn, imagePathColumn,
            contentPathColumn, transcodedColumn;

    ReadingListCursor(Cursor cursor) {
        this.cursor = cursor;
        // getColumnIndex gives -1 for a column the query did not return, so that field then holds
        // -1.
        idColumn = this.cursor.getColumnIndex("id");
        urlColumn = this.cursor.getColumnIndex("url");
        titleColumn = this.cursor.getColumnIndex("title");
        timestampColumn = this.cursor.getColumnIndex("timestamp");
        imagePathColumn = this.cursor.getColumnIndex("image_path");
        contentPathColumn = this.cursor.getColumnIndex("content_path");
        transcodedColumn = this.cursor.getColumnIndex("transcoded");
    }

    /**
     * Closing delegates to closeQuietly on the wrapped cursor.
     */
    @Override
    public final void close() {
        AppInfo.closeQuietly(cursor);
    }

    final int getCount() {
        return cursor.getCount();
    }
}
