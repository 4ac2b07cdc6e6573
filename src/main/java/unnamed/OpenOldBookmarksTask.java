/*
 * Starts importing the old bookmark collection into the manager's model. The importer is stored on
 * the manager and the collection is opened. The import runs at once if the collection is loaded;
 * otherwise it waits for a load listener. When no collection can be opened, nothing is imported
 * and the migrated flag stays unset.
 */
package unnamed;

import com.opera.android.op.Op;

final class OpenOldBookmarksTask implements Runnable {
    final OldBookmarkMigrationManager owner;

    OpenOldBookmarksTask(OldBookmarkMigrationManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.migrator = OldBookmarkImporter.create(owner.model, new MigrationCallback(owner, (byte) 0));
        OldBookmarkImporter importer = owner.migrator;
        importer.collectionContainer = Op.OpenOldBookmarkCollection();
        if (importer.collectionContainer != null) {
            if (importer.collectionContainer.GetCollection().IsLoaded()) {
                importer.importBookmarks();
            } else {
                // Import once the old collection has finished loading.
                importer.collectionObserver = new OldBookmarkCollectionListener(importer, (byte) 0);
                importer.collectionContainer.GetCollection().AddObserver(importer.collectionObserver);
            }
        }
    }
}
