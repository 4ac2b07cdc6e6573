/*
 * Edit dialog for an existing folder, built on BookmarkEditFragment with its own layout, heading
 * and "edit_folder" analytics type. It pre-fills the title from bookmark, re-checks the save
 * button on each edit, and allows saving only while the title is non-empty.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.opera.android.bookmarks.SimpleBookmarkFolder;

public final class FolderEditFragment extends BookmarkEditFragment {
    public FolderEditFragment() {
        super(2130903104);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        ((TextView) this.rootView.findViewById(2131493173)).setText(2131296674);
        this.saveButton.setText(2131296678);
        // bookmark must be non-null here, so this dialog only serves folders that already exist.
        this.titleEdit.setText(this.bookmark.getTitle());
        // Attached after the title is filled, so the initial text does not fire the watcher.
        // onViewCreated sets the button state instead.
        this.titleEdit.addTextChangedListener(this.textWatcher);
        return onCreateView;
    }

    @Override
    protected final boolean canSave() {
        return !TextUtils.isEmpty(this.titleEdit.getText());
    }

    @Override
    protected final BookmarkEntry createBookmark(String title, BookmarkEntry bookmarkEntry) {
        // A null entry gets a new, empty named folder.
        if (bookmarkEntry == null) {
            return SimpleBookmarkFolder.createNamed(title);
        }
        // When the typed title matches bookmark's title, the entry's own title is kept. For
        // example, leaving "Work" unchanged passes bookmarkEntry.getTitle() on to fromTree.
        if (this.bookmark.getTitle().equals(title)) {
            title = bookmarkEntry.getTitle();
        }
        return SimpleBookmarkFolder.fromTree((BookmarkFolder) bookmarkEntry, title);
    }

    @Override
    protected final String getAnalyticsType() {
        return "edit_folder";
    }
}
