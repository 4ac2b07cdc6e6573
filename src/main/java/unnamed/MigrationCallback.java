/*
 * Finishes an old-collection bookmark import for the migration manager. Both outcomes release the
 * manager's importer. Only success sets the flag that stops the migration being scheduled again,
 * so a failed import is retried the next time migrations are scheduled.
 */
package unnamed;

final class MigrationCallback implements ImportCallback {
    final OldBookmarkMigrationManager owner;

    private MigrationCallback(OldBookmarkMigrationManager owner) {
        this.owner = owner;
    }

    /**
     * The byte argument is ignored and only selects this constructor.
     */
    MigrationCallback(OldBookmarkMigrationManager owner, byte marker) {
        this(owner);
    }

    @Override
    public final void onImportSucceeded() {
        owner.migrator = null;
        AppServices.getSettings().putBoolean("old_bookmarks_migrated", true);
    }

    @Override
    public final void onImportFailed() {
        owner.migrator = null;
    }
}
