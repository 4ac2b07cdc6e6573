/*
 * Background task that records one use of a share target, named by its activity, by adding a
 * time-based weight to its stored priority or inserting a new row with that weight.
 * ShareTargetsQuery later orders targets by this total.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

final class ShareTargetPriorityUpdater implements Runnable {
    final ShareTargetComponents components;
    final String target;

    ShareTargetPriorityUpdater(ShareTargetComponents components, String target) {
        this.components = components;
        this.target = target;
    }

    @Override
    public final void run() {
        ShareTargetStore storage = this.components.storage;
        String target = this.target;

        // The weight grows exponentially with time, so recent shares outweigh older ones.
        double priority = Math.pow(1.0000000000891394, System.currentTimeMillis() - 1451559600000L);
        ContentValues values = new ContentValues();
        SQLiteDatabase database = storage.database.getDatabase();
        // The lookup and the update or insert commit together; an exception skips
        // setTransactionSuccessful, so endTransaction rolls back.
        database.beginTransaction();
        try {
            String[] selectColumns = {"priority"};
            String[] whereArgs = {target};
            Cursor cursor = database.query("targets", selectColumns, "target=?", whereArgs, null, null, null);
            if (cursor.moveToFirst()) {
                int priorityIndex = cursor.getColumnIndex("priority");
                // An existing row gets the new weight added to its total, so both frequent and
                // recent use raise the priority.
                values.put("priority", cursor.getDouble(priorityIndex) + priority);
                database.update("targets", values, "target=?", whereArgs);
            } else {
                values.put("target", target);
                values.put("priority", priority);
                database.insert("targets", null, values);
            }
            cursor.close();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
