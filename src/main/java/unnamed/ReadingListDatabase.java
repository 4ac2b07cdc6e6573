/*
 * SQLite storage for the reading list: a single table named reading in reading.db, at schema
 * version 2. Rows are found by id or by the unique url, and each row may point to an image file
 * and a content file on disk. The repository's tasks call these methods from the executor thread.
 * Each query method opens the writable database and closes its cursor in a finally block, even
 * when the query throws.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class ReadingListDatabase extends SQLiteOpenHelper {
    /**
     * url is UNIQUE NOT NULL, so a URL maps to at most one row; transcoded defaults to 0.
     */
    private static final String CREATE_TABLE = "CREATE TABLE reading (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT UNIQUE NOT NULL, title TEXT NOT NULL, timestamp INTEGER NULL, image_path TEXT NULL, content_path TEXT NULL, transcoded INTEGER NOT NULL DEFAULT " + Integer.toString(0) + ")";

    ReadingListDatabase(Context context) {
        super(context, "reading.db", null, 2);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change rebuilds the table: the old table is renamed aside and its data is
        // copied into a fresh table of the current shape.
        db.execSQL("ALTER TABLE reading RENAME TO reading_old");
        db.execSQL(CREATE_TABLE);
        // SELECT * copies by column position, so the old table must have the same columns in the
        // same order; rows with a null url are dropped because the new table rejects them.
        db.execSQL("INSERT INTO reading SELECT * FROM reading_old WHERE url IS NOT NULL");
        db.execSQL("DROP TABLE reading_old");
    }

    final List<ReadingItem> loadItems(int limit) {
        SQLiteDatabase db = this.getWritableDatabase();
        String[] columns = new String[]{"id", "url", "title", "content_path", "timestamp", "image_path", "transcoded"};

        String numLimit = Integer.toString(limit);
        ReadingListCursor cursor = null;

        List<ReadingItem> result;
        try {
            // Returns at most limit rows, newest id first; for example, limit 20 over rows with
            // ids 1 to 50 returns ids 50 down to 31.
            cursor = new ReadingListCursor(db.query("reading", columns, null, null, null, null, "id DESC", numLimit));
            List<ReadingItem> items = new ArrayList<>(cursor.getCount());

            for (int i = 0; i < cursor.getCount(); ++i) {
                cursor.cursor.moveToPosition(i);
                items.add(new ReadingItem(cursor));
            }

            result = items;
        } finally {
            AppInfo.closeQuietly(cursor);
        }

        return result;
    }

    final Collection<String> getFilePaths(Collection<Long> ids) {
        Collection<String> paths = new ArrayList();
        SQLiteDatabase db = this.getWritableDatabase();
        String[] columns = new String[] { "image_path", "content_path" };
        // Ids are joined with commas into the IN list; for example, [3, 7] gives "id in (3,7)".
        String selection = "id in (" + TextJoiner.withSeparator(",").join(ids) + ")";
        Cursor cursor = null;

        try {
            cursor = db.query("reading", columns, selection, null, null, null, null);
            // Each row adds up to two paths; null or empty columns are skipped.
            if (cursor.moveToFirst()) {
                do {
                    String imagePath = cursor.getString(0);
                    if (!TextUtils.isEmpty(imagePath)) {
                        paths.add(imagePath);
                    }

                    String contentPath = cursor.getString(1);
                    if (!TextUtils.isEmpty(contentPath)) {
                        paths.add(contentPath);
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            AppInfo.closeQuietly(cursor);
        }

        return paths;
    }

    final Long findIdByUrl(String url) {
        Cursor cursor = null;
        SQLiteDatabase db = this.getWritableDatabase();
        String[] columns = new String[]{"id"};
        String[] selectionArgs = new String[]{url};

        Long id;
        try {
            cursor = db.query("reading", columns, "url=?", selectionArgs, null, null, null);
            // A URL with no row yields null rather than an id.
            id = cursor.moveToFirst() ? cursor.getLong(0) : null;
        } finally {
            AppInfo.closeQuietly(cursor);
        }

        return id;
    }

    final void deleteByIds(Collection<Long> ids) {
        this.getWritableDatabase().execSQL(String.format("DELETE FROM reading WHERE id IN (%1$s)", TextJoiner.withSeparator(",").join(ids)));
    }
}
