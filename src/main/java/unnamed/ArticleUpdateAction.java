package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;

/**
 * Updates the article row whose news_entry_id matches, logs the statement when logging is on, and
 * notifies watchers of the articles table only if a row changed. It then unsubscribes.
 */
final class ArticleUpdateAction implements ine {
    final ArticleRepository repository;
    final ContentValues values;
    final String newsEntryId;
    final ivs subscription;

    ArticleUpdateAction(ArticleRepository repository, ContentValues contentValues, String newsEntryId,
                        ivs subscription) {
        this.repository = repository;
        this.values = contentValues;
        this.newsEntryId = newsEntryId;
        this.subscription = subscription;
    }

    @Override
    public final void call() {
        hfs database = repository.database;
        String[] whereArgs = {newsEntryId};
        SQLiteDatabase db = database.b();
        if (database.b) {
            hfs.a("UPDATE\n  table: %s\n  values: %s\n  whereClause: %s\n  whereArgs: %s\n  conflictAlgorithm: %s",
                    "articles", values, "news_entry_id = ? ", Arrays.toString(whereArgs), hfs.a(0));
        }
        // Conflict algorithm 0 is SQLiteDatabase.CONFLICT_NONE.
        int rowsAffected = db.updateWithOnConflict("articles", values, "news_entry_id = ? ", whereArgs, 0);
        if (database.b) {
            hfs.a("UPDATE affected %s %s", Integer.valueOf(rowsAffected), rowsAffected != 1 ? "rows" : "row");
        }
        // When no row matched, nothing changed, so observers of articles are not woken.
        if (rowsAffected > 0) {
            database.a(Collections.singleton("articles"));
        }
        subscription.unsubscribe();
    }
}
