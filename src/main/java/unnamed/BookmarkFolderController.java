/*
 * Tree adapter for the bookmark folder dialog. It uses the folder and help row layouts, plus an
 * EntryStyle built from the fragment's resources.
 */
package unnamed;

import com.opera.android.R;
import com.opera.android.bookmarks.SimpleBookmarkFolder;

final class BookmarkFolderController extends TreeAdapter {
    final BookmarkFragment fragment;

    @Override
    protected final int getIconRes(SelectableItem selectableItem) {
        // Bookmark rows show no icon.
        return 0;
    }

    @Override
    protected final SelectableItem createItem(TreeItem itemToExclude) {
        // The add-folder row is an unselectable EmptyFolderItem titled with the add-folder string.
        // itemToExclude plays no part in it.
        return new EmptyFolderItem(SimpleBookmarkFolder.createNamed(fragment.getString(R.string.speeddial_add_folder_button)), fragment.bookmarkManager, (byte) 0);
    }

    public BookmarkFolderController(BookmarkFragment fragment, BookmarkFolderItem root, boolean showAddFolder) {
        super(fragment, root, R.layout.bookmark_folder_item, R.layout.bookmark_help_item, showAddFolder, EntryStyle.create(fragment.getResources()));
        this.fragment = fragment;
    }
}
