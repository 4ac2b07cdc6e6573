/*
 * Drives a bookmark folder list. createView builds the list, adapter, undo controller and drag
 * wiring, and a stack of ViewState entries records the folders the user has entered, with the top
 * entry's folder shown. In NORMAL mode, clicks push or pop that stack and refreshFolder rebinds
 * the adapter to the new top. In EDIT mode, clicks and long clicks toggle the selection held by
 * the selection observer. setMode keeps item foregrounds, the selection and the listener's counts
 * in step, and detachObservers undoes the provider registrations that createView made before the
 * view is dropped.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.doffman.dragarea.DragArea;
import com.opera.android.bookmarks.BookmarksListView;

import java.util.Collections;
import java.util.List;
import java.util.Stack;

public final class BookmarksController implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    Activity activity;
    View rootView;
    ListView listView;
    BookmarkListAdapter adapter;
    DragArea dragArea;
    DragSource dragController;
    FilteredDragHandler<DragHandler> dataSource;
    /**
     * Undo controller created in createView; its snackbar is dismissed on each folder refresh and
     * on entering EDIT mode.
     */
    UndoController<BookmarkListItem> loader;
    /**
     * Wrapped refresh callback held while observing; detachObservers passes it to runWhenReady and
     * then nulls it, and clearPendingTask also nulls it.
     */
    Runnable pendingTask;

    /**
     * Guards the provider listener so that rebuilding the view does not register it twice until
     * detachObservers runs.
     */
    private boolean observing;
    /**
     * Folder navigation stack whose top is the folder shown; an empty stack means no folder is
     * loaded yet.
     */
    protected final Stack<ViewState> backStack = new Stack<>();
    protected final BookmarkManager provider = AppServices.getBookmarkManager();
    private final BookmarkListener observer = new FolderTrimListener(this, (byte) 0);
    /**
     * Holds the selected items in cachedItems and observes the current adapter; createView
     * re-points it at each new adapter.
     */
    final BookmarkListAdapterObserver selection = new BookmarkListAdapterObserver();
    ViewMode mode = ViewMode.NORMAL;
    protected ItemChangeListener listener;

    /**
     * Inflates the folder or page layout for the item and binds it with the dragged item and the
     * current mode, so each row reflects both drag state and edit state.
     */
    static FrameLayout createItemView(BookmarksController controller, BookmarkListItem item) {
        LayoutInflater inflater = LayoutInflater.from(controller.activity);
        FrameLayout layout;
        if (item.isFolder()) {
            layout = (FrameLayout) inflater.inflate(2130903103, null);
        } else {
            layout = (FrameLayout) inflater.inflate(2130903107, null);
        }
        BookmarkListItem.bind(item, layout, controller.getTopItem(), controller.mode);
        return layout;
    }

    /**
     * Does nothing when the target is the folder already shown, since moving items there would not
     * change the list.
     */
    static void moveItemsToFolder(BookmarksController controller, BookmarkFolder folder, List items) {
        if (!folder.equals(controller.currentFolder())) {
            ItemAnimation.createForList(items, (BookmarksListView) controller.listView)
                    .animateAll(new MoveToFolderCallback(controller, folder));
        }
    }

    /**
     * Drops the pending refresh so detachObservers will not hand it to the provider; the return
     * value is always null.
     */
    static Runnable clearPendingTask(BookmarksController controller) {
        controller.pendingTask = null;
        return null;
    }

    public BookmarksController(ItemChangeListener itemChangeListener) {
        listener = itemChangeListener;
    }

    /**
     * Must run before any method that touches the list, adapter, drag source or loader, because
     * they are assigned here. Each rebuild creates a new adapter and drag wiring.
     */
    public final View createView(LayoutInflater inflater, ViewGroup container, Activity activity1) {
        activity = activity1;
        rootView = inflater.inflate(2130903109, container, false);
        listView = (ListView) rootView.findViewById(2131493183);
        listView.setEmptyView(EmptyPlaceholder.create(2131296699, 2130837766).bind(rootView));
        listView.setOnScrollListener(new ScrollStateListener(this));
        BookmarksAdapter adapter1 = new BookmarksAdapter(this, (byte) 0);
        // Unregistering from the previous adapter first keeps the observer from hearing two
        // adapters at once.
        if (selection.adapter != null) {
            selection.adapter.unregisterDataSetObserver(selection);
        }
        selection.adapter = adapter1;
        selection.adapter.registerDataSetObserver(selection);
        adapter = adapter1;
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        if (!observing) {
            observing = true;
            pendingTask = provider.wrapCallback(new StackRefreshTask(this));
            provider.addListener(observer);
        }

        dragArea = (DragArea) rootView.findViewById(2131493182);

        // A rebuilt view shows the folder on top of the back stack; the first load fills the empty
        // stack in StackRefreshTask, which refreshes then.
        if (!backStack.empty()) {
            refreshFolder();
        }

        BookmarksListView bookmarksListView = (BookmarksListView) listView;
        BookmarksAdapter bookmarksAdapter = (BookmarksAdapter) adapter;
        FolderLoadCallback deletionListener = new FolderLoadCallback(this, bookmarksAdapter);
        // Deletions committed through the undo controller reach FolderLoadCallback, which removes
        // the entries from the provider.
        loader = UndoController.create(activity, container, deletionListener, bookmarksAdapter, true);
        dragController = DragSource.create(bookmarksListView, dragArea);

        // Drag events reach DragHandler only through the filter, which lets BookmarkListItem
        // candidates alone through.
        DragHandler handler = new DragHandler(this, dragArea);
        BookmarkItemFilter filter = new BookmarkItemFilter(this);
        dataSource = new FilteredDragHandler<>(handler, filter);
        dragController.dragListener = dataSource;

        return rootView;
    }

    /**
     * Runs only while observing, so a second call does nothing. A pending refresh is handed to
     * runWhenReady before being dropped, and the adapter is removed from the provider's listeners
     * only if it is still set.
     */
    final void detachObservers() {
        if (observing) {
            observing = false;
            provider.removeListener(observer);

            if (pendingTask != null) {
                provider.runWhenReady(pendingTask);
                pendingTask = null;
            }

            if (adapter != null) {
                provider.removeListener(adapter);
            }
        }
    }

    protected final void refreshFolder() {
        // Detaching the adapter, changing its folder and then reattaching it makes the list
        // rebuild every row; the saved list state is restored afterwards, so a folder reached
        // again by going back keeps its scroll position.
        listView.setAdapter(null);

        ViewState top = topEntry();
        BookmarkFolder folder = null;
        if (top != null)
            folder = top.folder;

        adapter.currentFolder = folder;
        adapter.invalidate();
        listView.setAdapter(adapter);

        if (top != null && top.listState != null)
            listView.onRestoreInstanceState(top.listState);

        // loader is null until the first createView reaches its assignment, so this guard matters
        // when refreshFolder runs before that.
        if (loader != null)
            loader.snackbarHelper.dismiss();
    }

    final BookmarkFolder currentFolder() {
        BookmarkFolder result = null;
        ViewState state = topEntry();
        if (state != null)
            result = state.folder;
        return result;
    }

    protected final ViewState topEntry() {
        ViewState result;
        if (backStack.empty())
            result = null;
        else
            result = backStack.peek();
        return result;
    }

    /**
     * Returns the folder one entry below the top of the stack, or null when there are fewer than
     * two entries; e.g. the stack [root, A, B] yields A.
     */
    protected final BookmarkFolder parentFolder() {
        BookmarkFolder result = null;
        int size = backStack.size();
        if (size > 1)
            result = backStack.get(size - 2).folder;
        return result;
    }

    private boolean isParentFolder(BookmarkEntry entry) {
        boolean result = false;
        BookmarkFolder parent = parentFolder();
        if (parent != null)
            result = parent.equals(entry);
        return result;
    }

    /**
     * Leaving EDIT mode first clears the selection. Popping the last entry hands control to the
     * listener instead of refreshing, since no folder remains to show.
     */
    public final void navigateUp() {
        if (mode != ViewMode.NORMAL) {
            setMode(ViewMode.NORMAL);
        }

        if (!backStack.isEmpty()) {
            backStack.pop();

            if (backStack.isEmpty())
                listener.onDataChanged();
            else
                refreshFolder();
        }
    }

    /**
     * Wraps the runnable together with a handler on the current thread's looper in a
     * DelayedPostTask, and posts that task.
     */
    private void postToHandler(Runnable runnable) {
        Handler handler = new Handler();
        handler.post(new DelayedPostTask(this, handler, runnable));
    }

    /**
     * Counts only pages, not folders. For example, 10 selected pages exceed 8, so a confirmation
     * dialog holding a deferred action is posted; 8 or fewer pages open at once.
     */
    public final void performAction(boolean openAsPrivate) {
        List<BookmarkEntry> entries = AppInfo.toEntries(selection.cachedItems);
        List<BookmarkPage> pages = AppInfo.filterPages(entries);

        if (pages.size() > 8) {
            DeferredActionRunnable action = new DeferredActionRunnable(this, pages, openAsPrivate);
            OpenInNewTabsDialogFragment fragment = OpenInNewTabsDialogFragment.newInstance(action, pages.size());
            EventBus.post(new FragmentHolder(fragment));
        } else {
            runAction(pages, openAsPrivate);
        }
    }

    /**
     * When new tabs open in the foreground, the opening goes through postToHandler and the mode is
     * left as it is. Otherwise the runnable is posted directly and the list returns to NORMAL
     * mode. isActive also becomes the runnable's quiet flag, which suppresses its toast.
     */
    void runAction(List<BookmarkPage> pages, boolean openAsPrivate) {
        boolean isActive = AppServices.getSettings().getTabDisposition() == TabDisposition.FOREGROUND;
        Runnable action = new SetBookmarkFlagsRunnable(this, pages, openAsPrivate, isActive);

        if (isActive) {
            postToHandler(action);
        } else {
            new Handler().post(action);
            setMode(ViewMode.NORMAL);
        }
    }

    /**
     * Clears the selection, then selects every draggable item. Only when at least one was found
     * does it redraw the visible rows and switch to EDIT mode; the explicit count update is needed
     * because setMode does nothing if EDIT mode is already on.
     */
    public final void enterEdit() {
        selection.clear();

        for (BookmarkListItem item : ((BookmarksAdapter) adapter).loadItems()) {
            if (item.isDraggable()) {
                item.dropTarget = true;
                selection.add(item);
            }
        }

        if (!selection.isEmpty()) {
            updateSelectionCount();
            BookmarksListView listView = (BookmarksListView) this.listView;
            int childCount = listView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = listView.getChildAt(i);
                ViewMode forced = mode;
                if (child != null) {
                    BookmarkListItem item = BookmarkListItem.fromView(child);
                    BookmarkListItem.updateForeground(item, child, forced);
                }
            }

            setMode(ViewMode.EDIT);
        }
    }

    /**
     * Returns false and changes nothing when the item already has the requested state. Otherwise
     * it updates dropTarget and the selection together, redraws the row and picks the mode:
     * deselecting the last item returns to NORMAL, and anything else enters or keeps EDIT.
     */
    private boolean setItemSelected(BookmarkListItem item, boolean selected) {
        boolean updated = false;
        if (item.dropTarget != selected) {
            item.dropTarget = selected;
            if (item.dropTarget)
                selection.add(item);
            else
                selection.cachedItems.remove(item);
            updateSelectionCount();
            BookmarkListItem.updateForeground(item, ((BookmarksListView) listView).findChildFrame(item), mode);

            if (!item.dropTarget && selection.isEmpty())
                setMode(ViewMode.NORMAL);
            else
                setMode(ViewMode.EDIT);

            logAction(adapter, item, item.dropTarget ? "select" : "deselect");
            updated = true;
        }
        return updated;
    }

    /**
     * Reports the selected count and whether it equals the number of draggable items; e.g. 3
     * draggable and 3 selected reports (3, true). With no draggable items and nothing selected,
     * allSelected is also true.
     */
    final void updateSelectionCount() {
        int totalCount = 0;
        for (BookmarkListItem item : ((BookmarksAdapter) adapter).loadItems())
            totalCount = item.isDraggable() ? totalCount + 1 : totalCount;
        int selectedCount = selection.size();
        boolean allSelected = totalCount == selectedCount;
        listener.onItemChanged(selectedCount, allSelected);
        scrollToHeader();
    }

    /**
     * Rebinds the first row only when it is a special item other than a HEADER, so that row
     * reflects the current mode and dragged item; a null child frame is skipped.
     */
    final void scrollToHeader() {
        BookmarkListItem item = null;

        if (!adapter.isEmpty()) {
            BookmarkListItem tmp = adapter.getItemAt(0);
            if (tmp.type.special && tmp.type != FolderType.HEADER)
                item = tmp;
        }

        if (item != null) {
            FrameLayout childView = ((BookmarksListView) listView).findChildFrame(item);
            if (childView != null)
                BookmarkListItem.bind(item, childView, getTopItem(), mode);
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BookmarkListItem item = BookmarkListItem.fromView(view);

        // Clicking the parent folder's entry pops back to it rather than pushing a duplicate; any
        // other folder is logged as entered and pushed. Pages with an empty URL are ignored.
        switch (mode) {
            case NORMAL:
                if (item.isFolder() && !isParentFolder(item.item)) {
                    logAction(adapter, item, "enter");
                }

                BookmarkEntry info = item.item;
                if (info.isFolder()) {
                    if (isParentFolder(info)) {
                        backStack.pop();
                    } else {
                        ViewState entry = new ViewState((BookmarkFolder) info);
                        backStack.push(entry);
                    }
                    refreshFolder();
                } else {
                    String url = ((BookmarkPage) info).getContent().spec;
                    if (!TextUtils.isEmpty(url)) {
                        BookmarkOpenTask openTask = new BookmarkOpenTask(this, url);
                        postToHandler(openTask);
                    }
                }
                break;
            case EDIT:
                if (item.isDraggable()) {
                    boolean selected = !item.dropTarget;
                    setItemSelected(item, selected);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        boolean updated = false;
        BookmarkListItem item = BookmarkListItem.fromView(view);

        if (item.isDraggable()) {
            int selectedCount = selection.size();
            // A drag starts only when nothing is selected, or only this item is, and the item's
            // type is NORMAL. The item is selected either way, so the result tells whether its
            // state changed.
            if (selectedCount == 0 || selectedCount == 1 && item.dropTarget) {
                boolean selected = item.type == FolderType.NORMAL;
                if (selected) {
                    dragController.startDrag(view, item);
                }
            }
            updated = setItemSelected(item, true);
        }

        return updated;
    }

    /**
     * Returns the item the drag handler is currently dragging, or null once onDestroyView has
     * cleared dataSource.
     */
    final BookmarkListItem getTopItem() {
        return dataSource == null ? null : dataSource.handler.dragged;
    }

    /**
     * Does nothing when the mode is unchanged. Entering NORMAL clears dropTarget on every selected
     * item before clearing the selection, so the flags and the list agree. Every item's foreground
     * is then redrawn and the counts are reported.
     */
    final void setMode(ViewMode newMode) {
        if (mode != newMode) {
            mode = newMode;

            if (mode == ViewMode.EDIT) {
                loader.snackbarHelper.dismiss();
            }

            if (mode == ViewMode.NORMAL) {
                for (BookmarkListItem item : Collections.unmodifiableList(selection.cachedItems)) {
                    item.dropTarget = false;
                }

                selection.clear();
                scrollToHeader();
            }

            for (BookmarkListItem item : ((BookmarksAdapter) adapter).loadItems()) {
                BookmarkListItem.updateForeground(item, ((BookmarksListView) listView).findChildFrame(item), mode);
            }
            updateSelectionCount();
        }
    }

    /**
     * Assumes the provider is a NativeBookmarkManager; any other provider makes this cast throw
     * ClassCastException.
     */
    public final NativeBookmarkManager getTree() {
        return (NativeBookmarkManager) provider;
    }

    /**
     * Sends a bookmark analytics event with the item kind, the action word and the item's index in
     * the adapter.
     */
    static void logAction(BookmarkListAdapter adapter, BookmarkListItem item, String action) {
        String type = item.isFolder() ? "folder" : "bookmark";
        int position = adapter.indexOfItem(item);
        AppServices.getAnalytics().onCustomEvent(AnalyticsEvent.create("bookmark").put("type", type).put("action", action).put("position", Integer.valueOf(position)).build());
    }
}
