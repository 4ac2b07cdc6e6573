/*
 * Base dialog for browsing and picking bookmark folders on top of TreeBrowserDialog. The static
 * create methods decode a flag word, pick the plain or folders subclass and open it at a folder
 * id. The dialog then calls back for the root, for a folder by id, for an adapter and for new
 * subfolders, and all of these are resolved through the shared bookmarkManager. While the view
 * exists, a FolderChangeListener is registered so that bookmark changes refresh or leave the shown
 * folder.
 */
package unnamed;

import com.opera.android.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.bookmarks.SimpleBookmarkFolder;

public abstract class BookmarkFragment extends TreeBrowserDialog {

    final BookmarkManager bookmarkManager = AppServices.getBookmarkManager();
    private boolean foldersOnly = false;
    private final FolderChangeListener listener = new FolderChangeListener(this, (byte) 0);

    /**
     * The flag value 5 means instant and folders only, not plain, with a selector offset of 0.
     */
    public static BookmarkFragment create(BookmarkFolder folder) {
        return create(folder, 0, 5);
    }

    /**
     * Bit 1 shows the dialog at once, bit 2 picks the plain list and bit 4 limits it to folders.
     * For example, 6 gives a plain, folders-only fragment that is not instant. A null folder
     * passes a null id.
     */
    public static BookmarkFragment create(BookmarkFolder folder, int selectorX, int inflags) {
        final String folderId = folder != null ? String.valueOf(folder.getId()) : null;
        final boolean instant = (inflags & 1) == 1;
        final boolean plainList = (inflags & 2) == 2;
        final boolean foldersOnly = (inflags & 4) == 4;

        BookmarkFragment fragment;
        if (plainList) {
            fragment = new BookmarkFragmentPlain();
        } else {
            fragment = new BookmarkFragmentWithFolders(foldersOnly);
        }
        // Set after construction because BookmarkFragmentPlain takes no flag. getTrackingType and
        // createAdapter read it.
        fragment.foldersOnly = foldersOnly;
        return showFolder(fragment, folderId, selectorX, instant);
    }

    protected BookmarkFragment(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected TreeItem getRoot() {
        return popBack();
    }

    @Override
    protected final String getTitle() {
        return getString(R.string.bookmark_dialog_title);
    }

    /**
     * Always returns the manager's root as a selectable item, whatever folder was shown before.
     */
    protected final BookmarkFolderItem popBack() {
        return BookmarkItem.createFolderItem(bookmarkManager.getRoot(), bookmarkManager, true);
    }

    @Override
    protected final String getTrackingType() {
        return foldersOnly ? "bookmarks_folders_only" : "bookmarks";
    }

    @Override
    protected TreeItem findFolder(String folderId) {
        return trackAction(folderId);
    }

    protected final BookmarkFolderItem trackAction(String folderId) {
        // A non-numeric id throws NumberFormatException.
        final long id = Long.valueOf(folderId);
        final BookmarkFolder entry = (BookmarkFolder) bookmarkManager.getEntry(id);
        // An unknown id still yields an item: an unselectable folder with that id and an empty
        // title. This lets the dialog show it without a live entry.
        return entry != null
                ? BookmarkItem.createFolderItem(entry, bookmarkManager, true)
                : BookmarkItem.createFolderItem(SimpleBookmarkFolder.create(id, "", false), bookmarkManager, false);
    }

    @Override
    protected TreeAdapter createAdapter(TreeItem item) {
        return createAdapter((BookmarkFolderItem) item);
    }

    protected final TreeAdapter createAdapter(BookmarkFolderItem item) {
        // foldersOnly is passed on as the controller's showAddFolder argument.
        return new BookmarkFolderController(this, item, foldersOnly);
    }

    @Override
    protected TreeItem createFolder(String title, TreeItem parentItem) {
        return createSubfolderNode(title, (BookmarkFolderItem) parentItem);
    }

    protected final BookmarkFolderItem createSubfolderNode(String title, BookmarkFolderItem parentItem) {
        BookmarkFolder parent = (BookmarkFolder) parentItem.entry;
        // If the parent can no longer be found, folderContents resolves a live folder to create
        // the subfolder in.
        if (bookmarkManager.getEntry(parent.getId()) == null) {
            parent = parentItem.folderContents.resolve(bookmarkManager);
        }
        BookmarkFolder folder = bookmarkManager.createFolder(
                SimpleBookmarkFolder.createNamed(title), parent);
        return BookmarkItem.createFolderItem(folder, bookmarkManager, true);
    }

    @Override
    protected final boolean isValidName(String name) {
        // Only null or empty names are rejected; a name of spaces passes.
        return !TextUtils.isEmpty(name);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registered here and removed in onDestroyView, so the listener only hears events while
        // the view exists.
        bookmarkManager.addListener(listener);
        return view;
    }

    @Override
    public void onDestroyView() {
        bookmarkManager.removeListener(listener);
        super.onDestroyView();
    }

}
