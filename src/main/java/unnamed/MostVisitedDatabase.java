/*
 * Keeps a SQLite table of visited sites, each with a weight that favours recent visits, and
 * returns the heaviest sites. The constructor starts an OpenDatabaseTask that opens the database
 * off the main thread and sets database when done. Until then isOpen is false, and every read or
 * write does nothing, returning false or an empty list. The task finishes loadCallbacks once the
 * database is set.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class MostVisitedDatabase extends SQLiteOpenHelper {
    public final DeferredRunner loadCallbacks = new DeferredRunner();
    /**
     * True while the open task is running, so that no second task is started.
     */
    boolean opening;
    public SQLiteDatabase database;

    public MostVisitedDatabase(Context context) {
        // Schema version 2; a file with an older version goes through onUpgrade.
        super(context, "mostvisited.db", null, 2);
        if (!isOpen() && !this.opening) {
            this.opening = true;
            new OpenDatabaseTask(this).execute(new Void[0]);
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE mv (site TEXT NOT NULL, weight DOUBLE NOT NULL)");
        db.execSQL("CREATE INDEX mv_site_idx ON mv(site)");
        db.execSQL("CREATE INDEX mv_weight_idx ON mv(weight)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table is rebuilt by copying site and weight out of a renamed copy. The old indexes
        // move with the renamed table and are dropped with it, which frees their names to be
        // created again.
        db.execSQL("ALTER TABLE mv RENAME TO mv_old");
        db.execSQL("CREATE TABLE mv (site TEXT NOT NULL, weight DOUBLE NOT NULL)");
        db.execSQL("INSERT INTO mv SELECT site, weight FROM mv_old");
        db.execSQL("DROP TABLE mv_old");
        db.execSQL("CREATE INDEX mv_site_idx ON mv(site)");
        db.execSQL("CREATE INDEX mv_weight_idx ON mv(weight)");
    }

    public final boolean isOpen() {
        return database != null;
    }

    /**
     * Inserts a new row with the weight of one visit today. It does not look for an existing row
     * for the same site. Returns false when the database is closed or on any error.
     */
    public final boolean recordVisit(String url) {
        boolean success = false;
        if (isOpen()) {
            SQLiteStatement statement = null;
            try {
                database.beginTransaction();
                statement = database.compileStatement("INSERT INTO mv(site, weight) VALUES(?, ?)");
                statement.bindAllArgsAsStrings(new String[]{
                        url,
                        Double.toString(computeWeight(0.0d))});
                statement.execute();
                database.setTransactionSuccessful();
                success = true;
            } catch (Throwable e) {
            } finally {
                // The transaction ends in finally and is rolled back unless it was marked
                // successful.
                AppInfo.closeQuietly(statement);
                database.endTransaction();
            }
        }
        return success;
    }

    /**
     * Adds today's visit weight to the stored weight of a site. It reads the first matching row,
     * then updates every row with that site. Returns false if the database is closed, if no row
     * matches, or on any error.
     */
    public final boolean addWeight(String url) {
        boolean z = false;
        if (isOpen()) {
            Cursor c = null;
            double weight;
            try {
                c = database.rawQuery("SELECT weight as weight from mv where site=?", new String[]{url});
                if (!c.moveToFirst()) {
                    AppInfo.closeQuietly(c);
                    return z;
                }
                weight = c.getDouble(c.getColumnIndex("weight"));
            } catch (Throwable e) {
                AppInfo.closeQuietly(c);
                return z;
            }
            // The cursor is closed before the write transaction starts.
            AppInfo.closeQuietly(c);
            SQLiteStatement statement = null;
            try {
                database.beginTransaction();
                double dVal = computeWeight(weight);
                statement = database.compileStatement("UPDATE mv SET weight=? WHERE site=?");
                statement.bindAllArgsAsStrings(new String[]{Double.toString(dVal), url});
                statement.execute();
                database.setTransactionSuccessful();
            } catch (Throwable e) {
                // Returning here still runs finally, which ends the transaction without
                // committing.
                return z;
            } finally {
                AppInfo.closeQuietly(statement);
                database.endTransaction();
            }
            z = true;
        }
        return z;
    }

    /**
     * Returns up to 22 sites in descending weight order, or an empty list when closed. Unlike the
     * write methods, a query error propagates to the caller.
     */
    public final List<String> getTopSites() {
        List<String> urls = new LinkedList<>();
        if (isOpen()) {
            Cursor c = null;
            try {
                // Locale.US keeps the limit formatted as ASCII digits whatever the device locale.
                c = database.rawQuery(String.format(Locale.US, "SELECT site FROM mv ORDER BY weight DESC LIMIT %d", new Object[]{Integer.valueOf(22)}), null);
                if (c.moveToFirst()) {
                    do {
                        urls.add(c.getString(c.getColumnIndex("site")));
                    } while (c.moveToNext());
                }
            } finally {
                AppInfo.closeQuietly(c);
            }
        }
        return urls;
    }

    // The added weight grows exponentially with the current day, so recent visits outweigh older ones.
    private static double computeWeight(double weight) {
        // currentTimeMillis / 86400000 uses integer division to give whole days since the epoch.
        // That day count minus 10950 is the exponent of 1.008. On day 10950 a visit adds 1, and
        // each later day multiplies the added amount by 1.008, so 100 days later a visit adds
        // about 2.22.
        return Math.pow(1.008d, ((double) (System.currentTimeMillis() / 86400000)) - 10950.0d) + weight;
    }
}
