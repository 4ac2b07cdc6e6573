/*
 * Represents a bookmark folder, including the three special roots, over a native node. The user
 * root also holds the model's unsorted node, and that node's children are listed after the root's
 * own children. Folders are stored in the node itself, while pages go into the unsorted node when
 * there is one. Callers pass positions in the combined list, and `moveItem` converts them to
 * positions within the target node before calling the model's `Move`. `wrapFolder` makes sure the
 * root, bar and speed dial nodes always map to the manager's cached folder objects.
 */
package unnamed;

import com.opera.android.op.BookmarkModel;
import com.opera.android.op.BookmarkNode;
import com.opera.android.op.OperaBookmarkUtils;

import java.util.ArrayList;
import java.util.List;

public final class BookmarkNodeFolder extends BookmarkNodeEntry implements BookmarkFolder {
    /**
     * One of the `BookmarkRootKind` values; it fixes the folder's role for the folder's lifetime.
     */
    private final int rootKind;
    /**
     * Non-null only for the user root, since it is looked up only when `hasSpecialEntries` holds.
     */
    private final BookmarkNode unsortedNode;

    @Override
    public final BookmarkFolder getParent() {
        return getParentFolder();
    }

    BookmarkNodeFolder(BookmarkNode node, int rootKind) {
        super(node);
        this.rootKind = rootKind;
        this.unsortedNode = hasSpecialEntries()
                ? OperaBookmarkUtils.GetUnsortedNode(((NativeBookmarkManager) AppServices.getBookmarkManager()).model)
                : null;
    }

    /**
     * Checks the root node first; the unsorted node is also mapped to the root folder, which
     * depends on the root's `unsortedNode` being set. The bar and speed dial nodes are checked
     * next, and any other node gets a new plain folder.
     */
    public static BookmarkNodeFolder wrapFolder(BookmarkNode node) {
        NativeBookmarkManager manager = (NativeBookmarkManager) AppServices.getBookmarkManager();
        BookmarkNodeFolder rootFolder = manager.getRootFolder();
        if (!rootFolder.node.equals(node)) {
            if (rootFolder.unsortedNode.equals(node)) {
                return rootFolder;
            }
            rootFolder = manager.getBarFolder();
            if (!rootFolder.node.equals(node)) {
                rootFolder = manager.getSpeedDialFolder();
                if (!rootFolder.node.equals(node)) {
                    return new BookmarkNodeFolder(node, BookmarkRootKind.FOLDER);
                }
            }
        }
        return rootFolder;
    }

    @Override
    public final boolean isFolder() {
        return true;
    }

    /**
     * The list holds the folder's own children followed by the unsorted children, which is the
     * index space that `moveItem` and `getInsertPosition` use.
     */
    @Override
    public final List<BookmarkEntry> getChildren() {
        int expectedCount = childCount();
        List<BookmarkEntry> children = new ArrayList(expectedCount);
        addChildNodes(children, this.node);
        if (this.unsortedNode != null) {
            addChildNodes(children, this.unsortedNode);
        }
        return children;
    }

    private static void addChildNodes(List<BookmarkEntry> children, BookmarkNode parentNode) {
        for (int i = 0; i < parentNode.child_count(); i++) {
            children.add(fromNode(parentNode.GetChild(i)));
        }
    }

    /**
     * The sum of both child lists; for a root with 3 own children and 5 unsorted ones, this is 8.
     */
    public final int childCount() {
        int count = this.node.child_count();
        return this.unsortedNode != null ? count + this.unsortedNode.child_count() : count;
    }

    final int unsortedChildCount() {
        return this.unsortedNode != null ? this.unsortedNode.child_count() : 0;
    }

    @Override
    public final boolean hasSpecialEntries() {
        return this.rootKind == BookmarkRootKind.USER_ROOT;
    }

    public final boolean isBookmarkBar() {
        return this.rootKind == BookmarkRootKind.BOOKMARK_BAR;
    }

    public final boolean isSpeedDial() {
        return this.rootKind == BookmarkRootKind.SPEED_DIAL;
    }

    /**
     * A folder entry always targets this node. A page targets the unsorted node when one exists,
     * and otherwise this node.
     */
    final BookmarkNode resolveNode(boolean isFolder) {
        if (isFolder || this.unsortedNode == null) {
            return this.node;
        }
        return this.unsortedNode;
    }

    /**
     * A position of -1 means append at the end. Otherwise, if the item is already in `parent` at
     * an index below `position`, the index given to `Move` is `position + 1`. For example, an item
     * at index 1 with position 3 gets 4. An item not found in the parent, or found at or after
     * `position`, gets `position` unchanged.
     */
    private static void insertAt(BookmarkModel model, BookmarkNodeEntry item, BookmarkNode parent, int position) {
        int targetPos;
        if (position == -1) {
            targetPos = parent.child_count();
        } else {
            targetPos = -1;
            for (int i = 0; i < parent.child_count(); i++) {
                if (item.node.equals(parent.GetChild(i))) {
                    targetPos = i;
                    break;
                }
            }
            if (targetPos >= 0 && targetPos < position) {
                targetPos = position + 1;
            } else {
                targetPos = position;
            }
        }
        model.Move(item.node, parent, targetPos);
    }

    final void moveItem(BookmarkModel model, BookmarkNodeEntry item, int position) {
        BookmarkNode parent = resolveNode(item.isFolder());
        // Combined positions count the root's own children first, so they are shifted. With 3 own
        // children, combined position 4 becomes unsorted index 1. A position of -1 passes through
        // unchanged.
        if (position >= 0 && parent == this.unsortedNode) {
            position -= this.node.child_count();
        }
        insertAt(model, item, parent, position);
    }

    /**
     * Passes position 0. Since no index is below 0, `insertAt` always moves the item to the front
     * of the resolved node.
     */
    final void appendItem(BookmarkModel model, BookmarkNodeEntry item) {
        insertAt(model, item, resolveNode(item.isFolder()), 0);
    }

    @Override
    protected final String getShortTitle() {
        return abbreviate(getTitle());
    }

    @Override
    public final String toString() {
        return hasSpecialEntries() ? "Root[" + getId() + "]" : super.toString();
    }

    @Override
    public final BookmarkNodeFolder getParentFolder() {
        // The bar and speed dial nodes report the root folder as their parent, whatever their
        // native parent is.
        return (isBookmarkBar() || isSpeedDial())
                ? ((NativeBookmarkManager) AppServices.getBookmarkManager()).getRootFolder()
                : super.getParentFolder();
    }
}
