/*
 * Applies a prepared set of column values to the articles row that matches a news entry id, then
 * unsubscribes the scheduler worker that ran it.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import rx.functions.Action0;
import rx.Scheduler;
import com.squareup.sqlbrite.BriteDatabase;

final class ArticleUpdateAction implements Action0 {
    final ArticleRepository repository;
    final ContentValues values;
    final String newsEntryId;
    final Scheduler.Worker subscription;

    ArticleUpdateAction(ArticleRepository repository, ContentValues contentValues, String newsEntryId,
                        Scheduler.Worker subscription) {
        this.repository = repository;
        this.values = contentValues;
        this.newsEntryId = newsEntryId;
        this.subscription = subscription;
    }

    @Override
    public final void call() {
        BriteDatabase database = repository.database;
        String[] whereArgs = {newsEntryId};
        // CONFLICT_NONE issues a plain UPDATE; an id with no matching row updates zero rows
        // without an error.
        database.update("articles", values, SQLiteDatabase.CONFLICT_NONE, "news_entry_id = ? ", whereArgs);
        subscription.unsubscribe();
    }
}
