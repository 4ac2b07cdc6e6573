/*
 * Moves every page that sits directly under the user root node into the root's unsorted node,
 * leaving only folders there. Runs with the manager's `gate` switched off.
 */
package unnamed;

import com.opera.android.op.BookmarkNode;

final class RemoveUrlsTask implements Runnable {
    final NativeBookmarkManager manager;

    private RemoveUrlsTask(NativeBookmarkManager manager) {
        this.manager = manager;
    }

    RemoveUrlsTask(NativeBookmarkManager manager, byte marker) {
        this(manager);
    }

    @Override
    public final void run() {
        try {
            manager.gate.enabled = false;

            // Move URL items lying directly in the root into the root's unsorted node.
            BookmarkNodeFolder bookmarksRoot = manager.getRootFolder();
            BookmarkNode rootNode = bookmarksRoot.node;
            BookmarkNode rootUrlNode = firstNonFolderChild(rootNode);
            // The search restarts from index 0 after each move, because moving a child shifts the
            // indices of the rest. The loop ends once the root node has no non-folder children.
            while (rootUrlNode != null) {
                // `appendItem` puts each page at index 0 of the unsorted node. So root pages A
                // then B leave the unsorted node starting B, A.
                bookmarksRoot.appendItem(manager.model, BookmarkNodeEntry.fromNode(rootUrlNode));
                rootUrlNode = firstNonFolderChild(rootNode);
            }
        } finally {
            manager.gate.enabled = true;
        }
    }

    private static BookmarkNode firstNonFolderChild(BookmarkNode parentNode) {
        for (int i = 0; i < parentNode.child_count(); i++) {
            BookmarkNode child = parentNode.GetChild(i);
            if (!child.is_folder()) {
                return child;
            }
        }
        return null;
    }
}
