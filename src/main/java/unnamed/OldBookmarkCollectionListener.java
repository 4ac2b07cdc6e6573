package unnamed;

import com.opera.android.op.OldBookmark;
import com.opera.android.op.OldBookmarkCollection;
import com.opera.android.op.OldBookmarkCollectionObserver;
import com.opera.android.op.OldBookmarkFolder;

/**
 * Waits for the old collection to load, then starts the import. Per-item change events are
 * ignored.
 */
final class OldBookmarkCollectionListener extends OldBookmarkCollectionObserver
{
    final OldBookmarkImporter importer;
    
    private OldBookmarkCollectionListener(final OldBookmarkImporter importer) {
        super();
        this.importer = importer;
    }
    
    OldBookmarkCollectionListener(final OldBookmarkImporter oldBookmarkImporter, final byte b) {
        this(oldBookmarkImporter);
    }
    
    /**
     * Individual changes are ignored; only the load event triggers work.
     */
    @Override
    public final void BookmarkChanged(final OldBookmark oldBookmark, final OldBookmarkCollection.ChangeReason oldBookmarkCollection$ChangeReason) {
    }
    
    @Override
    public final void BookmarkCollectionDeleted() {
    }
    
    @Override
    public final void BookmarkCollectionLoaded() {
        // Unregister and clear the field before importing. The load is then handled once, and the
        // removals made by importBookmarks are not delivered to this observer.
        this.importer.collectionContainer.GetCollection().RemoveObserver(this.importer.collectionObserver);
        this.importer.collectionObserver = null;
        this.importer.importBookmarks();
    }
    
    @Override
    public final void BookmarkAdded(final OldBookmark oldBookmark, final int n, final OldBookmarkCollection.ChangeReason oldBookmarkCollection$ChangeReason) {
    }
    
    @Override
    public final void BookmarkMoved(final OldBookmark oldBookmark, final OldBookmarkFolder oldBookmarkFolder, final int n, final OldBookmarkFolder oldBookmarkFolder2, final int n2, final OldBookmarkCollection.ChangeReason oldBookmarkCollection$ChangeReason) {
    }
    
    @Override
    public final void BookmarkRemoved(final OldBookmark oldBookmark, final OldBookmarkFolder oldBookmarkFolder, final int n, final OldBookmarkCollection.ChangeReason oldBookmarkCollection$ChangeReason) {
    }
}
