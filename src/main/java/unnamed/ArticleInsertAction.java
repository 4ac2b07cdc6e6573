package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.Collections;

/**
 * Runs on a worker and unsubscribes it at the end, even when SQLite fails.
 */
final class ArticleInsertAction implements ine {
    final ArticleRepository owner;
    final Article article;
    final PagingState state;
    final ivs subscriber;

    ArticleInsertAction(ArticleRepository articleRepository, Article article, PagingState categoryState, ivs worker) {
        this.owner = articleRepository;
        this.article = article;
        this.state = categoryState;
        this.subscriber = worker;
    }

    @Override
    public final void call() {
        Cursor c = null;
        try {
            hfs db = owner.database;
            ContentValues values = ArticleColumns.toContentValues(article);
            SQLiteDatabase writable = db.b();
            if (db.b) {
                hfs.a("INSERT\n  table: %s\n  values: %s\n  conflictAlgorithm: %s", "articles", values, hfs.a(5));
            }
            // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE: a row clashing on a unique
            // constraint is replaced.
            long rowId = writable.insertWithOnConflict("articles", null, values, 5);
            if (db.b) {
                hfs.a("INSERT id: %s", Long.valueOf(rowId));
            }
            // -1 means nothing was written, so listeners are notified only on success.
            if (rowId != -1L) {
                db.a(Collections.singleton("articles"));
            }
            c = owner.database.a("SELECT count(*) FROM articles WHERE internal_category = ?", new String[]{article.getInternalCategory()});
            c.moveToFirst();
            // Trim the category once it grows past its size limit
            if (c.getInt(0) > 550) {
                // The count is checked after the insert. Example: with lastTimestamp 1000, rows at
                // position 1500 and above are deleted.
                owner.database.b("articles", "internal_category = ? AND position >= ?", article.getInternalCategory(), String.valueOf(state.lastTimestamp + 500L));
            }
        } catch (SQLiteException e) {
        } finally {
            if (c != null) {
                c.close();
            }
        }
        subscriber.unsubscribe();
    }
}
