package unnamed;

import android.database.Cursor;

/**
 * Database field names and types.
 * <p/>
 * This class specifies all database field names for the specified table.
 */
enum SearchEngineColumn {
    /**
     * Unique row id of the search engine.
     */
    ID("id", "INTEGER PRIMARY KEY AUTOINCREMENT"),
    /**
     * The human-visible name of the search engine.
     */
    TITLE("title", "TEXT NOT NULL"),
    /**
     * The URL to use for searching.
     */
    URL("url", "TEXT NOT NULL"),
    /**
     * File path or resource name of the icon for this search engine.
     */
    ICON("icon", "TEXT NULL"),
    /**
     * The source of this search engine.
     */
    SOURCE("source", "INTEGER NOT NULL"),
    /**
     * The URL to use for search suggestions. Null if the search engine doesn't
     * support search suggestions.
     */
    SUGGEST_URL("suggest_url", "TEXT NULL"),
    /**
     * The position of the search engine within its source.
     */
    POSITION("position", "INTEGER NOT NULL DEFAULT 0"),
    /**
     * The time the search engine was inserted.
     */
    TIMESTAMP("timestamp", "INTEGER NOT NULL DEFAULT 0");

    final String columnName;
    final String columnType;

    SearchEngineColumn(String columnName, String columnType) {
        this.columnName = columnName;
        this.columnType = columnType;
    }

    /**
     * Returning the column name lets constants be appended straight into SQL text.
     */
    @Override
    public String toString() {
        return columnName;
    }

    /**
     * Returns -1 when the cursor has no column of this name.
     */
    public int getColumnIndex(Cursor cursor) {
        return cursor.getColumnIndex(columnName);
    }
}
