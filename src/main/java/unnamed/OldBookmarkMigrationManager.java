/*
 * Adds the import of the old bookmark collection to the base manager's scheduled migrations. It
 * holds the importer while that import runs.
 */
package unnamed;

import android.content.Context;

public final class OldBookmarkMigrationManager extends NativeBookmarkManager {
    /**
     * Set by `OpenOldBookmarksTask` and cleared by `MigrationCallback` when the import ends.
     */
    OldBookmarkImporter migrator;

    @Override
    protected final void scheduleMigrations(Context context) {
        super.scheduleMigrations(context);
        if (!AppServices.getSettings().getBoolean("old_bookmarks_migrated"))
            wrapCallback(new OpenOldBookmarksTask(this));
    }
}
