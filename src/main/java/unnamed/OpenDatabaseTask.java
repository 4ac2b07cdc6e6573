/*
 * Opens the helper's writable database on a background thread. Back on the main thread, it stores
 * the database in the helper, clears the helper's opening flag and finishes its load callbacks.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

final class OpenDatabaseTask extends AsyncTask {
    final MostVisitedDatabase helper;

    OpenDatabaseTask(MostVisitedDatabase helper) {
        this.helper = helper;
    }

    @Override
    protected final Object doInBackground(Object[] objArr) {
        // getWritableDatabase may run onCreate or onUpgrade here, off the main thread.
        return this.helper.getWritableDatabase();
    }

    @Override
    protected final void onPostExecute(Object result) {
        SQLiteDatabase db = (SQLiteDatabase) result;
        // Setting database here is what makes isOpen return true.
        this.helper.database = db;
        this.helper.opening = false;
        this.helper.loadCallbacks.finish();
    }
}
