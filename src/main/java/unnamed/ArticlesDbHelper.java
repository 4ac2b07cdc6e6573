/*
 * Owns the schema of the articles.db SQLite file at version 17: one articles table with a unique
 * news_entry_id and an index on internal_category. Fresh installs build it in onCreate. Upgrades
 * from version 7 or later add the columns introduced since, step by step. Older databases and any
 * downgrade drop and rebuild the table, losing stored rows.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class ArticlesDbHelper extends SQLiteOpenHelper {
    public ArticlesDbHelper(Context context) {
        // Raising this version needs a matching oldVersion step in onUpgrade, which the framework
        // calls with the stored and new versions.
        super(context, "articles.db", null, 17);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // The same column list appears in recreateTables, so the two must change together.
        db.execSQL("CREATE TABLE articles (news_entry_id TEXT UNIQUE,news_id TEXT,open_type TEXT,recommend_type TEXT,recommend_name TEXT,social_info TEXT,thumbnail TEXT,type TEXT,original_url TEXT,source TEXT,title TEXT,category TEXT,hot_topic_id TEXT,request_id TEXT,timestamp INTEGER,share_url TEXT,source_name TEXT,position INTEGER,clicked INTEGER,articles TEXT,more_id TEXT,category_meta TEXT,infra_feedback TEXT,enable_more_button INTEGER,internal_category TEXT,internal_viewed INTEGER,loaded_state INTEGER,stay_reported INTEGER,favorite_reported INTEGER,share_state TEXT,images TEXT,logo TEXT,video_info TEXT,video_report_meta INTEGER,comment_count INTEGER,social_activity_info TEXT,summary TEXT)");
        db.execSQL("CREATE INDEX idx_internal_category ON articles(internal_category)");
    }

    private static void recreateTables(SQLiteDatabase db) {
        // DROP TABLE has no IF EXISTS, so the table must be present; its index is dropped with it,
        // which is why the index is created again below.
        db.execSQL("DROP TABLE articles");
        db.execSQL("CREATE TABLE articles (news_entry_id TEXT UNIQUE,news_id TEXT,open_type TEXT,recommend_type TEXT,recommend_name TEXT,social_info TEXT,thumbnail TEXT,type TEXT,original_url TEXT,source TEXT,title TEXT,category TEXT,hot_topic_id TEXT,request_id TEXT,timestamp INTEGER,share_url TEXT,source_name TEXT,position INTEGER,clicked INTEGER,articles TEXT,more_id TEXT,category_meta TEXT,infra_feedback TEXT,enable_more_button INTEGER,internal_category TEXT,internal_viewed INTEGER,loaded_state INTEGER,stay_reported INTEGER,favorite_reported INTEGER,share_state TEXT,images TEXT,logo TEXT,video_info TEXT,video_report_meta INTEGER,comment_count INTEGER,social_activity_info TEXT,summary TEXT)");
        db.execSQL("CREATE INDEX idx_internal_category ON articles(internal_category)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Versions below 7 are not migrated: the table is rebuilt in its current shape and the
        // return skips every step below.
        if (oldVersion < 7) {
            recreateTables(db);
            return;
        }
        // The checks are cumulative, not else-if: a database at version 9 runs every step from 10
        // through 17 in order, and each step adds only its own columns.
        if (oldVersion < 8) {
            // Columns added with DEFAULT 0 give existing rows 0; the other added columns are NULL
            // in old rows.
            db.execSQL("ALTER TABLE articles ADD COLUMN loaded_state INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE articles ADD COLUMN stay_reported INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE articles ADD COLUMN favorite_reported INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE articles ADD COLUMN share_state TEXT");
        }
        if (oldVersion < 9) {
            db.execSQL("ALTER TABLE articles ADD COLUMN category_meta TEXT");
        }
        if (oldVersion < 10) {
            db.execSQL("ALTER TABLE articles ADD COLUMN infra_feedback TEXT");
        }
        if (oldVersion < 11) {
            db.execSQL("ALTER TABLE articles ADD COLUMN enable_more_button INTEGER");
        }
        if (oldVersion < 12) {
            db.execSQL("ALTER TABLE articles ADD COLUMN share_url TEXT");
        }
        if (oldVersion < 13) {
            db.execSQL("ALTER TABLE articles ADD COLUMN source_name TEXT");
        }
        if (oldVersion < 14) {
            db.execSQL("ALTER TABLE articles ADD COLUMN images TEXT");
        }
        if (oldVersion < 15) {
            db.execSQL("ALTER TABLE articles ADD COLUMN logo TEXT");
        }
        if (oldVersion < 16) {
            db.execSQL("ALTER TABLE articles ADD COLUMN video_info TEXT");
            db.execSQL("ALTER TABLE articles ADD COLUMN video_report_meta TEXT");
        }
        if (oldVersion < 17) {
            db.execSQL("ALTER TABLE articles ADD COLUMN comment_count INTEGER");
            db.execSQL("ALTER TABLE articles ADD COLUMN social_activity_info TEXT");
            db.execSQL("ALTER TABLE articles ADD COLUMN summary TEXT");
        }
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any downgrade rebuilds the table, so rows written under a newer schema are dropped, not
        // read.
        recreateTables(db);
    }
}
