/*
 * Screen for editing an existing bookmark page's title and URL, built on the shared bookmark edit
 * fragment. The view fields are filled from the edited entry and share the base class's text
 * watcher. Saving requires a non-empty URL and builds a replacement entry from the entered values.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.opera.android.bookmarks.SimpleBookmarkItem;

public final class EditExistingBookmarkFragment extends BookmarkEditFragment {
    private EditText urlField;

    public EditExistingBookmarkFragment() {
        super(2130903108);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ((TextView) rootView.findViewById(2131493180)).setText(2131296676);
        saveButton.setText(2131296678);
        // The edited entry must be a page; a folder here would fail the cast.
        BookmarkPage bookmark = (BookmarkPage) this.bookmark;
        titleEdit.setText(bookmark.getTitle());
        titleEdit.addTextChangedListener(textWatcher);
        urlField = (EditText) rootView.findViewById(2131493181);
        urlField.setText(bookmark.getContent().displayUrl);
        urlField.addTextChangedListener(textWatcher);
        return view;
    }

    @Override
    protected final boolean canSave() {
        // Only the URL is checked; an empty title does not block saving.
        return !TextUtils.isEmpty(urlField.getText().toString());
    }

    @Override
    protected final String getAnalyticsType() {
        return "edit_bookmark";
    }

    @Override
    protected final BookmarkEntry createBookmark(String resolvedTitle, BookmarkEntry existing) {
        String url = urlField.getText().toString();
        // With no existing entry a new item is created; otherwise the new one is derived from the
        // existing page, with the resolved title and the typed URL.
        if (existing == null)
            return SimpleBookmarkItem.createNew(resolvedTitle, url);

        return SimpleBookmarkItem.createFrom((BookmarkPage) existing, resolvedTitle, url);
    }
}
