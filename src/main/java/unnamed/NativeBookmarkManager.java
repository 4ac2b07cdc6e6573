/*
 * Exposes the native bookmark model as the app's bookmark source. It lazily creates and caches
 * wrappers for the user root, the bookmark bar and speed dial. It also reads and changes the tree
 * through `BookmarkNodeFolder` and `BookmarkNodeEntry`. Callbacks passed to `wrapCallback` go
 * through `mainQueue`, which `onModelLoaded` finishes before telling listeners to reset. Batch
 * removals and moves turn off `gate` during the loop, restore it in `finally`, and then send one
 * combined event through `observers`.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.opera.android.bookmarks.SimpleBookmark;
import com.opera.android.op.BookmarkModel;
import com.opera.android.op.BookmarkNode;
import com.opera.android.op.FavoritesHelper;
import com.opera.android.op.OperaBookmarkUtils;
import com.opera.android.op.SuggestionProvider;
import com.opera.android.op.Sync;
import com.opera.android.op.SyncObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class NativeBookmarkManager extends BaseBookmarkSource {
    final CompositeBookmarkObserver observers = new CompositeBookmarkObserver();
    final DeferredRunner mainQueue = new DeferredRunner();
    /**
     * Switched off during batch edits and back on in `finally`, so an exception in the loop cannot
     * leave it off.
     */
    final BookmarkModelListener gate = new BookmarkModelListener(this, (byte) 0);
    protected BookmarkModel model;
    private SharedPreferences prefs;
    private BookmarkNodeFolder rootFolder;
    private BookmarkNodeFolder barFolder;
    private BookmarkNodeFolder speedDialFolder;
    private BookmarkNode unsortedNode;
    private BookmarkNode speedDialNode;
    SyncObserver syncObserver;

    // Runs the callbacks held back in the main queue.
    void runPendingCallbacks() {
        MainThread.init();
        this.mainQueue.finish();
    }

    /** The native model is attached: listeners read the tree anew. */
    static void onSyncReady(NativeBookmarkManager manager) {
        manager.observers.onReset();
    }

    /** The native model has loaded: the callbacks held until now run, and listeners reload. */
    static void onModelLoaded(NativeBookmarkManager manager) {
        manager.runPendingCallbacks();
        manager.observers.onReset();
    }

    @Override
    public final BookmarkFolder getRoot() {
        return getRootFolder();
    }

    @Override
    public final BookmarkEntry copyEntry(BookmarkEntry entry, BookmarkFolder target) {
        return findOrAdd(entry, target);
    }

    public NativeBookmarkManager() {
        // If sync is already ready, the observer is called at once instead of being registered.
        this.syncObserver = new SyncReadyObserver(this, (byte) 0);
        Sync sync = Sync.GetInstance();
        if (sync.IsReady()) {
            this.syncObserver.SyncIsReady();
        } else {
            sync.AddObserver(this.syncObserver);
        }
    }

    protected void scheduleMigrations(Context context) {
        SettingsManager prefs = AppServices.getSettings();
        // The old-format import is queued before `RemoveUrlsTask`, and only while its flag is
        // unset; `RemoveUrlsTask` is queued every time.
        if (!prefs.getBoolean("bream_bookmarks_migrated")) {
            wrapCallback(new BreamMigrationTask(this, context, prefs));
        }
        wrapCallback(new RemoveUrlsTask(this, (byte) 0));
    }

    @Override
    public final void initialize(Context context) {
        this.prefs = context.getSharedPreferences("bookmarks", Context.MODE_PRIVATE);
        scheduleMigrations(context);
    }

    @Override
    public final void reload() {
        this.model.CommitPendingChanges();
    }

    /**
     * Children are removed from last to first before their folder. The root folder itself is never
     * removed. The bookmark bar is hidden through `setBookmarkBarVisible(false)` instead of being
     * removed from the model.
     */
    private void removeItemTree(BookmarkNodeEntry bookmark) {
        if (bookmark instanceof BookmarkNodeFolder) {
            BookmarkNodeFolder folder = (BookmarkNodeFolder) bookmark;
            List<BookmarkEntry> children = folder.getChildren();
            for (int i = children.size() - 1; i >= 0; i--) {
                removeItemTree((BookmarkNodeEntry) children.get(i));
            }
            if (!folder.equals(getRootFolder())) {
                if (folder.isBookmarkBar()) {
                    HomescreenUtils.setBookmarkBarVisible(false);
                } else {
                    bookmark.removeFrom(this.model);
                }
            }
            return;
        }
        bookmark.removeFrom(this.model);
    }

    @Override
    public final Runnable wrapCallback(Runnable callback) {
        MainThread.init();
        return this.mainQueue.runOrQueue(callback);
    }

    @Override
    public final void runWhenReady(Runnable callback) {
        MainThread.init();
        this.mainQueue.unqueue(callback);
    }

    /**
     * Created on first use from the model's user root, so `model` must be set before the first
     * call. The same instance is later returned by `wrapFolder` and `getParentFolder`.
     */
    public final BookmarkNodeFolder getRootFolder() {
        if (this.rootFolder == null) {
            BookmarkNode rootNode = OperaBookmarkUtils.GetUserRootNode(this.model);
            this.rootFolder = new BookmarkNodeFolder(rootNode, BookmarkRootKind.USER_ROOT);
        }
        return this.rootFolder;
    }

    public final BookmarkNodeFolder getBarFolder() {
        if (this.barFolder == null) {
            BookmarkNode barNode = this.model.bookmark_bar_node();
            this.barFolder = new BookmarkNodeFolder(barNode, BookmarkRootKind.BOOKMARK_BAR);
        }
        return this.barFolder;
    }

    public final BookmarkNode getUnsortedNode() {
        if (this.unsortedNode == null) {
            this.unsortedNode = OperaBookmarkUtils.GetUnsortedNode(this.model);
        }
        return this.unsortedNode;
    }

    public final BookmarkNode getSpeedDialNode() {
        if (this.speedDialNode == null) {
            this.speedDialNode = FavoritesHelper.GetLocalSpeedDialNode();
        }
        return this.speedDialNode;
    }

    public final BookmarkNodeFolder getSpeedDialFolder() {
        if (this.speedDialFolder == null) {
            BookmarkNode speedDialNode = getSpeedDialNode();
            this.speedDialFolder = new BookmarkNodeFolder(speedDialNode, BookmarkRootKind.SPEED_DIAL);
        }
        return this.speedDialFolder;
    }

    private void deleteItem(BookmarkNodeEntry bookmark) {
        bookmark.getParentFolder();
        removeItemTree(bookmark);
    }

    @Override
    public final void removeEntries(Collection<BookmarkEntry> collection) {
        // Set from the first entry only, through `resolveParent`; the whole batch is reported as
        // coming from that folder.
        BookmarkFolder fromFolder = null;
        Collection<BookmarkEntry> removedCopies = new ArrayList(collection.size());
        try {
            this.gate.enabled = false;
            for (BookmarkEntry child : collection) {
                fromFolder = resolveParent(fromFolder, child);
                // A copy is taken before deletion, so listeners receive entries that still carry
                // title and content after the nodes are gone.
                removedCopies.add(SimpleBookmark.fromBookmark(child));
                deleteItem((BookmarkNodeEntry) child);
            }
        } finally {
            this.gate.enabled = true;
        }
        // An empty collection sends no event.
        if (!collection.isEmpty()) {
            this.observers.onItemsUpdated(removedCopies, fromFolder);
        }
    }

    @Override
    public final void insertEntry(BookmarkEntry bookmark, BookmarkFolder target, int position) {
        boolean moveNeeded = false;
        boolean reorderNeeded = false;
        BookmarkNodeEntry item = (BookmarkNodeEntry) getEntry(bookmark.getId());
        BookmarkNodeFolder current = item.getParentFolder();
        // The index is in the combined list of the current parent, which for the root includes the
        // unsorted entries.
        int currentPos = current.getChildren().indexOf(item);
        int targetPos = position == -2 ? currentPos : position == -1 ? -1 : position;
        if (!current.equals(target)) {
            moveNeeded = true;
        }
        if (currentPos >= 0 && currentPos != position) {
            reorderNeeded = true;
        }
        if (!TextUtils.equals(item.getTitle(), bookmark.getTitle())) {
            this.model.SetTitle(item.node, bookmark.getTitle());
        }
        if (!item.isFolder()) {
            BookmarkUrl oldUrl = ((BookmarkUrlItem) item).getContent();
            BookmarkUrl newUrl = ((BookmarkPage) bookmark).getContent();
            if (!TextUtils.equals(oldUrl.displayUrl, newUrl.displayUrl)) {
                BookmarkUrlItem urlItem = (BookmarkUrlItem) item;
                // The new URL is built from the typed display URL together with the page's current
                // URL data.
                this.model.SetURL(urlItem.node, HomescreenUtils.toGurl(newUrl.displayUrl, urlItem.getContent()));
            }
        }
        if (moveNeeded) {
            ((BookmarkNodeFolder) target).moveItem(this.model, item, targetPos);
        } else if (reorderNeeded && currentPos != targetPos) {
            ((BookmarkNodeFolder) target).moveItem(this.model, item, targetPos);
        }
    }

    @Override
    public final void moveEntries(Collection<BookmarkEntry> bookmarks, BookmarkFolder target) {
        Collection<BookmarkEntry> orderedBookmarks;
        // Entries are sorted by descending sibling index, and each is moved to the front of the
        // target. For entries at indices 2 and 5, index 5 moves first and then 2, so they end up
        // at the top in their original order.
        if (bookmarks.size() > 1) {
            List<BookmarkEntry> sorted = new ArrayList(bookmarks);
            Collections.sort(sorted, Collections.reverseOrder(new NodeIndexComparator((byte) 0)));
            orderedBookmarks = sorted;
        } else {
            orderedBookmarks = bookmarks;
        }
        BookmarkFolder fromFolder = null;
        try {
            this.gate.enabled = false;
            BookmarkNodeFolder targetFolder = (BookmarkNodeFolder) target;
            for (BookmarkEntry entry : orderedBookmarks) {
                fromFolder = resolveParent(fromFolder, entry);
                targetFolder.appendItem(this.model, (BookmarkNodeEntry) entry);
            }
        } finally {
            this.gate.enabled = true;
        }
        // Listeners get the collection as passed in, not the sorted copy.
        this.observers.onItemsChanged(bookmarks, fromFolder, target);
    }

    private static BookmarkFolder resolveParent(BookmarkFolder currentParent, BookmarkEntry bookmark) {
        return currentParent == null ? bookmark.getParent() : currentParent;
    }

    /**
     * Returns null when the parent already has a folder with the same title, or a page with the
     * same title and URL spec. A duplicate folder's children are not merged in. A new folder is
     * added at index 0 of the parent, and the source children are copied into it from last to
     * first, each at index 0, so their order is kept.
     */
    private BookmarkNodeEntry findOrAdd(BookmarkEntry bookmark, BookmarkFolder parent) {
        boolean exists = false;
        List<BookmarkEntry> children = parent.getChildren();
        int i = 0;
        while (i < children.size()) {
            BookmarkEntry child = children.get(i);
            if (bookmark.isFolder()) {
                if (child.isFolder()
                        && ((BookmarkFolder) bookmark).getTitle().equals(((BookmarkFolder) child).getTitle())) {
                    exists = true;
                    break;
                }
            } else if (!child.isFolder()) {
                BookmarkPage page = (BookmarkPage) bookmark;
                BookmarkPage existingPage = (BookmarkPage) child;
                if (page.getTitle().equals(existingPage.getTitle())
                        && page.getContent().spec.equals(existingPage.getContent().spec)) {
                    exists = true;
                    break;
                }
            }
            i++;
        }
        if (exists) {
            return null;
        }
        BookmarkNodeFolder target = (BookmarkNodeFolder) parent;
        if (bookmark.isFolder()) {
            BookmarkNodeFolder newFolder = BookmarkNodeFolder.wrapFolder(this.model
                    .AddFolder(target.resolveNode(true), 0, ((BookmarkFolder) bookmark).getTitle()));
            children = ((BookmarkFolder) bookmark).getChildren();
            for (int index = children.size() - 1; index >= 0; index--) {
                findOrAdd(children.get(index), newFolder);
            }
            return newFolder;
        }
        BookmarkPage page = (BookmarkPage) bookmark;
        BookmarkUrl content = page.getContent();
        // Pages go to index 0 of the resolved node, which is the unsorted node when the parent is
        // the user root.
        return BookmarkUrlItem
                .wrapUrl(this.model.AddURL(target.resolveNode(false), 0, page.getTitle(),
                        HomescreenUtils.toGurl(content.displayUrl, content)));
    }

    @Override
    public final void addListener(BookmarkListener listener) {
        this.observers.listeners.add(listener);
    }

    @Override
    public final void removeListener(BookmarkListener listener) {
        this.observers.listeners.remove(listener);
    }

    public static SuggestionProvider getSuggestionProvider() {
        return Sync.GetInstance().GetBookmarkSuggestionProvider();
    }

    @Override
    protected final int getInsertPosition(BookmarkEntry bookmark, BookmarkFolder target) {
        // In the root, folders go to combined position 0 and pages to the first unsorted slot.
        // With 3 own children in the root, a page gets 3.
        if (!target.hasSpecialEntries()) {
            return super.getInsertPosition(bookmark, target);
        }
        return bookmark.isFolder() ? 0 : ((BookmarkNodeFolder) target).node.child_count();
    }

    @Override
    public final BookmarkEntry getEntry(long id) {
        // The base lookup runs first. After it, the bar folder and its subtree are searched, then
        // the speed dial folder and its subtree.
        BookmarkEntry entry = super.getEntry(id);
        if (entry != null) {
            return entry;
        }
        BookmarkNodeFolder barFolder = getBarFolder();
        if (barFolder.getId() == id) {
            return barFolder;
        }
        entry = AppInfo.findEntry(id, barFolder, true);
        if (entry != null) {
            return entry;
        }
        barFolder = getSpeedDialFolder();
        if (barFolder.getId() == id) {
            return barFolder;
        }
        return AppInfo.findEntry(id, barFolder, true);
    }
}
