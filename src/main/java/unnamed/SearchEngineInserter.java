/*
 * Inserts search engine rows through one precompiled statement that is reused for each call, with
 * the insert timestamp written into the SQL when the inserter is built. Callers create it inside a
 * transaction, call insert once per engine and close it afterwards to release the statement.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.io.Closeable;

/**
 * Convenience class for inserting items to the database. Must be closed with
 * {@link #close()} after use.
 */
final class SearchEngineInserter implements Closeable {
    private final SQLiteStatement statement;

    /**
     * @param db  The database to apply the updates on.
     * @param now The current timestamp.
     */
    SearchEngineInserter(SQLiteDatabase db, long now) {
        statement = db.compileStatement(new StringBuilder()
                .append("INSERT INTO ").append("searchengines")
                .append("(").append(SearchEngineColumn.TITLE).append(", ")
                .append(SearchEngineColumn.URL).append(", ")
                .append(SearchEngineColumn.ICON).append(", ")
                .append(SearchEngineColumn.SOURCE).append(", ")
                .append(SearchEngineColumn.SUGGEST_URL).append(", ")
                .append(SearchEngineColumn.POSITION).append(", ")
                .append(SearchEngineColumn.TIMESTAMP).append(")")
                .append(" VALUES(?, ?, ?, ?, ?, ?, ").append(String.valueOf(now)).append(")")
                .toString());
    }

    final SearchEngine insert(SearchEngineBuilder engineItem, long position) {
        // Clearing first leaves the optional icon and suggest URL unbound, and so NULL, when they
        // are absent; without it, a previous engine's values would carry over to this row.
        statement.clearBindings();
        statement.bindString(1, engineItem.engine.name);
        statement.bindString(2, engineItem.engine.url);
        if (engineItem.engine.iconPath != null) {
            statement.bindString(3, engineItem.engine.iconPath);
        }
        statement.bindLong(4, engineItem.engine.type.ordinal());
        if (engineItem.engine.suggestUrl != null) {
            statement.bindString(5, engineItem.engine.suggestUrl);
        }
        statement.bindLong(6, position);
        // executeInsert returns the new row id, which becomes the engine's id, so later deletes
        // and equality checks can use it.
        long id = statement.executeInsert();
        return engineItem.withId(id);
    }

    @Override
    public void close() {
        statement.close();
    }
}
