/*
 * Sets up the screen for creating a new bookmark folder on top of the shared bookmark edit screen,
 * filling in its heading, save label and a default title. The save step builds a named folder from
 * the entered title, and saving is allowed only while that title is non-empty.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.opera.android.bookmarks.SimpleBookmarkFolder;

public final class AddFolderFragment extends BookmarkEditFragment {
    public AddFolderFragment() {
        super(2130903104);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the superclass is what this method returns, while the lookups below
        // go through the rootView field, so the superclass must have set that field during its own
        // onCreateView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ((TextView) this.rootView.findViewById(2131493173)).setText(2131296673);
        this.saveButton.setText(2131296397);
        // The default title is written before the watcher is attached, so setting it does not
        // reach textWatcher.
        this.titleEdit.setText(getString(2131296686));
        this.titleEdit.addTextChangedListener(this.textWatcher);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Selecting all of the default title first lets the user's first keystroke replace it.
        this.titleEdit.selectAll();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected final boolean canSave() {
        // Only the title is checked, so a title of spaces still counts as savable.
        return !TextUtils.isEmpty(this.titleEdit.getText());
    }

    @Override
    protected final BookmarkEntry createBookmark(String title, BookmarkEntry parent) {
        // The parent argument is not used here; the folder is created only from its name.
        return SimpleBookmarkFolder.createNamed(title);
    }

    @Override
    protected final String getAnalyticsType() {
        return "add_folder";
    }
}
