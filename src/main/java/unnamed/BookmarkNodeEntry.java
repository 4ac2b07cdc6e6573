/*
 * Wraps a native bookmark node as a bookmark entry and gives the shared behaviour of the folder
 * and URL wrappers. An entry's identity is the node id captured at construction, so two wrappers
 * of the same node compare equal. Parent lookup walks up the native tree, but reports the root
 * folder in place of the unsorted node. `fromNode` picks the wrapper class from the node's folder
 * flag. `toString` relies on each subclass's short title.
 */
package unnamed;

import com.opera.android.op.BookmarkModel;
import com.opera.android.op.BookmarkNode;

public abstract class BookmarkNodeEntry implements BookmarkEntry {
    /**
     * Copied once from the node, so `equals`, `hashCode` and `getId` don't call into the node
     * again.
     */
    private final long nodeId;
    public final BookmarkNode node;

    @Override
    public BookmarkFolder getParent() {
        return getParentFolder();
    }

    public BookmarkNodeEntry(BookmarkNode node) {
        this.nodeId = node.id();
        this.node = node;
    }

    /**
     * Folders go through `wrapFolder`, so the root, bar and speed dial nodes come back as the
     * manager's cached folders; every other node gets a new wrapper.
     */
    protected static BookmarkNodeEntry fromNode(BookmarkNode node) {
        return node.is_folder() ? BookmarkNodeFolder.wrapFolder(node) : BookmarkUrlItem.wrapUrl(node);
    }

    @Override
    public final boolean equals(Object o) {
        // Matches any `BookmarkEntry` with the same id, not just wrappers of this class.
        return (o instanceof BookmarkEntry) && this.nodeId == ((BookmarkEntry) o).getId();
    }

    @Override
    public final int hashCode() {
        // Truncates the 64-bit id to its low 32 bits, so distinct ids can share a hash.
        return (int) this.nodeId;
    }

    @Override
    public final String getTitle() {
        return this.node.GetTitle();
    }

    @Override
    public final long getId() {
        return this.nodeId;
    }

    public BookmarkNodeFolder getParentFolder() {
        BookmarkNode parentNode = this.node.parent();
        if (parentNode == null) {
            return null;
        }
        // Items stored in the unsorted node are shown as children of the root folder, so their
        // parent is reported as the root.
        if (parentNode.equals(((NativeBookmarkManager) AppServices.getBookmarkManager()).getUnsortedNode())) {
            return ((NativeBookmarkManager) AppServices.getBookmarkManager()).getRootFolder();
        }
        return (BookmarkNodeFolder) fromNode(parentNode);
    }

    /**
     * Walks strict ancestors only, so an entry is never a child of itself; it ends when a parent
     * lookup returns null.
     */
    @Override
    public final boolean isChildOf(BookmarkFolder parent) {
        BookmarkNodeFolder current = getParentFolder();
        while (current != null) {
            if (current.equals(parent)) {
                return true;
            }
            current = current.getParentFolder();
        }
        return false;
    }

    final void removeFrom(BookmarkModel model) {
        model.Remove(this.node);
    }

    @Override
    public String toString() {
        // Gives, for example, "Folder[12, Boo…rks]".
        return (isFolder() ? "Folder" : "Item") + "[" + this.nodeId + ", " + getShortTitle() + "]";
    }

    /**
     * Strings over 8 characters keep their first and last three characters around an ellipsis:
     * "Bookmarks" (9) becomes "Boo…rks", while an 8-character string is returned unchanged.
     */
    protected static String abbreviate(String s) {
        int length = s.length();
        if (length > 8) {
            return s.substring(0, 3) + "…" + s.substring(length - 3);
        }
        return s;
    }

    protected abstract String getShortTitle();
}
