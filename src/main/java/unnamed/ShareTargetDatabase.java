/*
 * SQLite helper for share_target.db, holding one row per share target with its accumulated
 * priority.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Locale;

final class ShareTargetDatabase extends SQLiteOpenHelper {
    private final Object lock = new Object();
    private SQLiteDatabase database;

    ShareTargetDatabase(Context context) {
        super(context, "share_target.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // target is the primary key, so each activity name appears at most once and the priority
        // updater adds to an existing row instead of inserting.
        db.execSQL("CREATE TABLE targets (target TEXT PRIMARY KEY, priority DOUBLE NOT NULL)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    final SQLiteDatabase getDatabase() {
        MainThread.release();
        // Opens the writable database once under the lock and returns that same instance
        // afterwards; the US locale is set only on that first open.
        synchronized (this.lock) {
            if (this.database == null) {
                this.database = getWritableDatabase();
                this.database.setLocale(Locale.US);
            }
            return this.database;
        }
    }
}
