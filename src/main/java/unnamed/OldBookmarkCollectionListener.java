/*
 * Waits for the old bookmark collection to load, then detaches itself and starts the import into
 * the native model. Every other collection event is ignored. It relies on the importer's
 * collectionContainer and collectionObserver, which must hold the container and this listener by
 * the time loading finishes.
 */
package unnamed;

import com.opera.android.op.OldBookmark;
import com.opera.android.op.OldBookmarkCollection;
import com.opera.android.op.OldBookmarkCollectionObserver;
import com.opera.android.op.OldBookmarkFolder;

final class OldBookmarkCollectionListener extends OldBookmarkCollectionObserver
{
    final OldBookmarkImporter importer;
    
    private OldBookmarkCollectionListener(final OldBookmarkImporter importer) {
        super();
        this.importer = importer;
    }
    
    /**
     * The byte argument only selects this constructor and is not read.
     */
    OldBookmarkCollectionListener(final OldBookmarkImporter oldBookmarkImporter, final byte b) {
        this(oldBookmarkImporter);
    }
    
    @Override
    public final void BookmarkChanged(final OldBookmark bookmark, final OldBookmarkCollection.ChangeReason reason) {
    }
    
    @Override
    public final void BookmarkCollectionDeleted() {
    }
    
    @Override
    public final void BookmarkCollectionLoaded() {
        // Detaching first means the removals importBookmarks makes are not delivered here, and
        // nulling the field leaves the importer without a reference to a removed observer.
        this.importer.collectionContainer.GetCollection().RemoveObserver(this.importer.collectionObserver);
        this.importer.collectionObserver = null;
        this.importer.importBookmarks();
    }
    
    @Override
    public final void BookmarkAdded(final OldBookmark bookmark, final int siblingPosition, final OldBookmarkCollection.ChangeReason reason) {
    }
    
    @Override
    public final void BookmarkMoved(final OldBookmark bookmark, final OldBookmarkFolder oldParent, final int oldSiblingPosition, final OldBookmarkFolder newParent, final int newSiblingPosition, final OldBookmarkCollection.ChangeReason reason) {
    }
    
    @Override
    public final void BookmarkRemoved(final OldBookmark bookmark, final OldBookmarkFolder parent, final int siblingPosition, final OldBookmarkCollection.ChangeReason reason) {
    }
}
