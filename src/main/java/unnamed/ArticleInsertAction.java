/*
 * Runs on an IO worker to store an article that markSeen has just marked read, then keeps that
 * article's category bounded. It inserts the row, counts the rows in the category, and if there
 * are more than 550 it deletes those at or beyond the paging state's lastTimestamp plus 500. An
 * SQLiteException ends the work without rethrowing; the cursor is still closed and the worker
 * unsubscribed.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.Collections;
import rx.functions.Action0;
import rx.Scheduler;
import com.squareup.sqlbrite.BriteDatabase;

final class ArticleInsertAction implements Action0 {
    final ArticleRepository owner;
    final Article article;
    final PagingState state;
    final Scheduler.Worker subscriber;

    ArticleInsertAction(ArticleRepository articleRepository, Article article, PagingState categoryState, Scheduler.Worker worker) {
        this.owner = articleRepository;
        this.article = article;
        this.state = categoryState;
        this.subscriber = worker;
    }

    @Override
    public final void call() {
        Cursor c = null;
        try {
            BriteDatabase db = owner.database;
            ContentValues values = ArticleColumns.toContentValues(article);
            // A row clashing on a unique constraint is replaced.
            // Listeners of the table are notified only when a row was written.
            long rowId = db.insert("articles", values, SQLiteDatabase.CONFLICT_REPLACE);
            c = owner.database.query("SELECT count(*) FROM articles WHERE internal_category = ?", new String[]{article.getInternalCategory()});
            // count(*) always returns exactly one row, so moveToFirst lands on the count.
            c.moveToFirst();
            // Trim the category once it grows past its size limit
            if (c.getInt(0) > 550) {
                // Example: lastTimestamp 1000 and 560 rows deletes positions 1500 and above; rows
                // below stay, so the count can remain over 550.
                owner.database.delete("articles", "internal_category = ? AND position >= ?", article.getInternalCategory(), String.valueOf(state.lastTimestamp + 500L));
            }
        } catch (SQLiteException e) {
        } finally {
            if (c != null) {
                c.close();
            }
        }
        // Unsubscribing releases the single-use worker that markSeen created for this action.
        subscriber.unsubscribe();
    }
}
