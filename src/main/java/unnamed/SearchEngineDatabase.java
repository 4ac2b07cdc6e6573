/*
 * Stores search engines in one SQLite table named searchengines, whose schema is built from
 * SearchEngineColumn in declaration order. Writes go through SearchEngineInserter or through
 * deletes keyed on the source ordinal or the row id, each in its own transaction. runInTransaction
 * lets a caller group several of these calls so they commit or roll back together. loadAll reads
 * every row back into SearchEngine objects through SearchEngineBuilder, sorted so that rows of one
 * source stay together in insertion order.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Provides high-level access to the search engines database. The insert operations are
 * transaction safe, i.e. all operations are committed at once in a single database transaction.
 */
final class SearchEngineDatabase extends SQLiteOpenHelper {
    SearchEngineDatabase(Context context) {
        // onCreate runs only when the file does not exist yet, so a schema change in
        // SearchEngineColumn reaches existing databases only through a higher version here and
        // steps in onUpgrade.
        super(context, "searchengines.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE searchengines").append(" (");
        for (SearchEngineColumn col : SearchEngineColumn.values()) {
            sb.append(col.columnName).append(' ').append(col.columnType).append(',');
        }
        // Each column adds a trailing comma, and the last one is overwritten with the closing
        // parenthesis, giving "CREATE TABLE searchengines (id INTEGER PRIMARY KEY
        // AUTOINCREMENT,title TEXT NOT NULL,...,timestamp INTEGER NOT NULL DEFAULT 0)".
        sb.setCharAt(sb.length() - 1, ')');
        db.execSQL(sb.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Nothing to upgrade in version 1
    }

    final void deleteBySource(SearchEngineType source) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // Sources are stored as enum ordinals, so PUSHED matches "source = 2"; reordering
            // SearchEngineType would map existing rows to different types.
            db.delete("searchengines", SearchEngineColumn.SOURCE + " = " + source.ordinal(), null);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    final List<SearchEngine> insertAll(List<SearchEngineBuilder> builders) {
        List<SearchEngine> engines = new ArrayList<>(builders.size());
        // An empty list returns an empty result without opening the database.
        if (!builders.isEmpty()) {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            SearchEngineInserter insert = null;
            try {
                // Positions count from 0 within each run of equal types. For example, types
                // PUSHED_DEFAULT, PUSHED, PUSHED, PREDEFINED get positions 0, 0, 1, 0, and a type
                // that reappears after another restarts at 0.
                SearchEngineType lastSource = builders.get(0).engine.type;
                // One inserter serves the whole batch, so every row gets the same timestamp and
                // loadAll orders the batch by position alone.
                insert = new SearchEngineInserter(db, System.currentTimeMillis());
                long pos = 0;
                for (SearchEngineBuilder builder : builders) {
                    if (builder.engine.type != lastSource) {
                        lastSource = builder.engine.type;
                        pos = 0;
                    }
                    engines.add(insert.insert(builder, pos++));
                }
                db.setTransactionSuccessful();
            } finally {
                // The statement is closed before the transaction ends; if setTransactionSuccessful
                // was not reached, endTransaction rolls back every insert of the batch.
                AppInfo.closeQuietly(insert);
                db.endTransaction();
            }
        }
        return engines;
    }

    final SearchEngine insert(SearchEngineBuilder engine) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        SearchEngineInserter insert = null;
        SearchEngine insertedEngine;
        try {
            insert = new SearchEngineInserter(db, System.currentTimeMillis());
            // A single engine always gets position 0; its own timestamp places it after earlier
            // batches of the same source in loadAll's ordering.
            insertedEngine = insert.insert(engine, 0);
            db.setTransactionSuccessful();
        } finally {
            AppInfo.closeQuietly(insert);
            db.endTransaction();
        }
        return insertedEngine;
    }

    /**
     * The delete and insert methods called from the callable open nested transactions on the same
     * database, which Android joins into this one, so their changes commit only if the callable
     * returns normally. Any exception rolls everything back and is rethrown wrapped in a
     * RuntimeException.
     */
    final <V> V runInTransaction(Callable<V> callable) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            V result = callable.call();
            db.setTransactionSuccessful();
            return result;
        } catch (Exception e) {
            throw new RuntimeException("Database update failed.", e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Removes the specified engine from the database. This method does not remove the icon.
     *
     * @param engine the engine to delete.
     * @return {@code true} if engine was deleted, or {@code false} if it was not in the database.
     */
    final boolean delete(SearchEngine engine) {
        long id = engine.id;
        // Engines keep id -1 until they are inserted, so a negative id means no row exists, and
        // the database is not touched.
        if (id >= 0) {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            int count;
            try {
                count = db.delete(
                        "searchengines", SearchEngineColumn.ID + " = " + id, null);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return count > 0;
        } else {
            return false;
        }
    }

    /**
     * Create a list of all persisted search engines.
     * @return {@code List} of all entries of the database
     */
    final List<SearchEngine> loadAll(SearchEngineIconHelper iconResolver) {
        List<SearchEngine> engines = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Sorting by source ordinal puts both default types first, then pushed, predefined and
            // user engines; within a source, older batches come first and each batch keeps its
            // insert order.
            String query = new StringBuilder("SELECT ")
                    .append(SearchEngineColumn.ID).append(", ")
                    .append(SearchEngineColumn.TITLE).append(", ")
                    .append(SearchEngineColumn.URL).append(", ")
                    .append(SearchEngineColumn.ICON).append(", ")
                    .append(SearchEngineColumn.SOURCE).append(", ")
                    .append(SearchEngineColumn.SUGGEST_URL)
                    .append(" FROM ").append("searchengines")
                    .append(" ORDER BY ").append(SearchEngineColumn.SOURCE).append(", ")
                    .append(SearchEngineColumn.TIMESTAMP).append(", ")
                    .append(SearchEngineColumn.POSITION)
                    .toString();
            SQLiteDatabase db = getWritableDatabase();
            cursor = db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    long id = cursor.getLong(SearchEngineColumn.ID.getColumnIndex(cursor));
                    String title = cursor.getString(SearchEngineColumn.TITLE.getColumnIndex(cursor));
                    String url = cursor.getString(SearchEngineColumn.URL.getColumnIndex(cursor));
                    String icon = cursor.getString(SearchEngineColumn.ICON.getColumnIndex(cursor));
                    long source = cursor.getLong(SearchEngineColumn.SOURCE.getColumnIndex(cursor));
                    String suggestUrl =
                            cursor.getString(SearchEngineColumn.SUGGEST_URL.getColumnIndex(cursor));
                    // The stored ordinal indexes SearchEngineType.values() directly, so a value
                    // outside the enum's range throws ArrayIndexOutOfBoundsException.
                    SearchEngineBuilder engine = new SearchEngineBuilder(
                            title, url, icon, suggestUrl, SearchEngineType.values()[(int) source])
                            .setIconResolver(iconResolver);
                    // withId sets the row id on the builder's engine and returns that same object.
                    engines.add(engine.withId(id));
                } while (cursor.moveToNext());
            }
        } finally {
            AppInfo.closeQuietly(cursor);
        }
        return engines;
    }
}
