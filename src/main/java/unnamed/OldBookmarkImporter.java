/*
 * Copies the tree of an old bookmark collection into the user root of a native BookmarkModel, then
 * empties the old root folder and reports the result to an optional ImportCallback.
 * collectionContainer and collectionObserver are assigned from outside, and
 * OldBookmarkCollectionListener calls importBookmarks once the collection has loaded.
 */
package unnamed;

import android.util.Log;

import com.opera.android.op.BookmarkModel;
import com.opera.android.op.BookmarkNode;
import com.opera.android.op.OldBookmark;
import com.opera.android.op.OldBookmarkCollection;
import com.opera.android.op.OldBookmarkCollectionContainer;
import com.opera.android.op.OldBookmarkFolder;
import com.opera.android.op.OldBookmarkSite;
import com.opera.android.op.OperaBookmarkUtils;

class OldBookmarkImporter
{
    private static final String TAG;
    private final BookmarkModel bookmarkModel;
    private final ImportCallback callback;
    /**
     * Must be set before importBookmarks runs; it is used without a null check.
     */
    OldBookmarkCollectionContainer collectionContainer;
    OldBookmarkCollectionListener collectionObserver;
    
    static {
        TAG = OldBookmarkImporter.class.getSimpleName();
    }
    
    private OldBookmarkImporter(final BookmarkModel bookmarkModel, final ImportCallback callback) {
        this.bookmarkModel = bookmarkModel;
        this.callback = callback;
    }
    
    static OldBookmarkImporter create(final BookmarkModel bookmarkModel, final ImportCallback importCallback) {
        return new OldBookmarkImporter(bookmarkModel, importCallback);
    }
    
    final void importBookmarks() {
        try {
            // The whole copy runs before any old entry is deleted, so a failure throws past the
            // deletion loop and the old collection keeps its entries, while items already copied
            // stay in the model.
            this.importFolder(OperaBookmarkUtils.GetUserRootNode(this.bookmarkModel), this.collectionContainer.GetCollection().GetRootFolder());
            final OldBookmarkFolder oldBookmarkFolder = this.collectionContainer.GetCollection().GetRootFolder();
            // Index 0 is always removed, since each removal shifts the rest down; the loop ends
            // when the folder is empty.
            while (oldBookmarkFolder.GetChildCount() > 0) {
                this.collectionContainer.GetCollection().RemoveBookmark(oldBookmarkFolder.GetChildByIndex(0), OldBookmarkCollection.ChangeReason.CHANGE_REASON_OTHER.swigValue());
            }
            // A null callback means no one is told the outcome.
            if (this.callback != null) {
                this.callback.onImportSucceeded();
            }
        }
        catch (BookmarkImportException ex) {
            Log.e(OldBookmarkImporter.TAG, "failed to import old bookmarks", ex);
            if (this.callback != null) {
                this.callback.onImportFailed();
            }
        }
    }
    
    /**
     * Depth-first copy: each child is appended at the target's current child_count, so source
     * order is kept, and a folder recurses into its newly created copy.
     */
    private void importFolder(final BookmarkNode bookmarkNode, final OldBookmarkFolder oldBookmarkFolder) throws BookmarkImportException {
        for (int i = 0; i < oldBookmarkFolder.GetChildCount(); ++i) {
            final OldBookmark child = oldBookmarkFolder.GetChildByIndex(i);
            if (child instanceof OldBookmarkFolder) {
                final BookmarkNode addFolder = this.bookmarkModel.AddFolder(bookmarkNode, bookmarkNode.child_count(), child.title());
                if (addFolder == null) {
                    throw new BookmarkImportException("Unable to create folder");
                }
                this.importFolder(addFolder, (OldBookmarkFolder)child);
            }
            else if (this.bookmarkModel.AddURL(bookmarkNode, bookmarkNode.child_count(), child.title(), HomescreenUtils.toGurl(((OldBookmarkSite)child).url(), null)) == null) {
                throw new BookmarkImportException("Unable to create bookmark");
            }
        }
    }
}
