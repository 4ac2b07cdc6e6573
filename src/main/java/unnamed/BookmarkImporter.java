/*
 * Replays a stream of import callbacks into the bookmark model, keeping a cursor node that new
 * entries go under. The cursor starts at the user root. onBookmark appends a folder and moves into
 * it, and onBegin moves back to the parent. onBookmarkWithDescription appends a URL at the cursor.
 * onFolder removes the node that onBookmark recorded for a key. Failed additions throw
 * ImportException, which stops the import at that callback.
 */
package unnamed;

import com.opera.android.op.BookmarkModel;
import com.opera.android.op.BookmarkNode;
import com.opera.android.op.Op;
import com.opera.android.op.OperaBookmarkUtils;

import java.util.HashMap;
import java.util.Map;

class BookmarkImporter implements BookmarkFileSink {
    static final String TAG = BookmarkImporter.class.getSimpleName();
    private BookmarkNode currentNode;
    /**
     * Filled only by onBookmark and read only by onFolder. A repeated key overwrites the earlier
     * id.
     */
    private final Map<String, Long> idMap = new HashMap<>();
    final BookmarkFileSource observer;
    private final BookmarkModel model;

    private BookmarkImporter(BookmarkModel bookmarkModel, BookmarkFileSource bookmarkFileSource) {
        this.model = bookmarkModel;
        this.observer = bookmarkFileSource;
        this.currentNode = OperaBookmarkUtils.GetUserRootNode(this.model);
    }

    static BookmarkImporter create(BookmarkModel bookmarkModel, BookmarkFileSource bookmarkFileSource) {
        return new BookmarkImporter(bookmarkModel, bookmarkFileSource);
    }

    /**
     * Creates a folder titled title at the end of the current node and descends into it. key is
     * mapped to the new node id for onFolder.
     */
    @Override
    public final void onBookmark(String key, String title) {
        // Using child_count as the index appends at the end; a node with 3 children gets the new
        // folder at index 3.
        BookmarkNode addFolder = this.model.AddFolder(this.currentNode, this.currentNode.child_count(), title);
        // The cursor is reassigned before the null check, so after a failed add it is null when
        // the exception is thrown.
        this.currentNode = addFolder;
        if (addFolder != null) {
            this.idMap.put(key, Long.valueOf(this.currentNode.id()));
            return;
        }
        throw new ImportException("Failed to import bookmark folder " + key);
    }

    @Override
    public final void onBegin() {
        // Steps the cursor up one level, closing the folder that the latest onBookmark entered.
        this.currentNode = this.currentNode.parent();
    }

    @Override
    public final void onBookmarkWithDescription(String key, String title, String url) {
        BookmarkNode targetNode;
        // Bookmarks placed directly in the user root go to the unsorted folder
        if (this.currentNode.equals(OperaBookmarkUtils.GetUserRootNode(this.model))) {
            targetNode = OperaBookmarkUtils.GetUnsortedNode(this.model);
        } else {
            targetNode = this.currentNode;
        }
        // Appends after existing children. A null result from the model is treated as failure.
        if (this.model.AddURL(targetNode, targetNode.child_count(), title, HomescreenUtils.toGurl(url, null)) == null) {
            throw new ImportException("Failed to import bookmark " + key);
        }
    }

    @Override
    public final void onFolder(String key) {
        Long folderId = this.idMap.get(key);
        // An unknown key, or a node already gone from the model, leaves the model unchanged.
        if (folderId != null) {
            BookmarkNode node = Op.GetBookmarkNodeByID(this.model, folderId.longValue());
            if (node != null) {
                this.model.Remove(node);
            }
        }
    }
}
