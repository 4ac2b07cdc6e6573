/*
 * Lets the user edit an existing bookmark's title and URL, reusing the shared edit screen. The
 * bookmark is read from the fragment arguments and used to prefill both fields, and both fields
 * report edits to the same watcher. Saving requires a non-empty URL and builds a new item from the
 * current field text.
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

public final class EditBookmarkFragment extends BookmarkEditFragment {
    /**
     * The URL field is set only in onCreateView, so canSave and createBookmark need the view to
     * exist first.
     */
    private EditText urlField;

    public EditBookmarkFragment() {
        super(2130903108);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ((TextView) this.rootView.findViewById(2131493180)).setText(2131296675);
        this.saveButton.setText(2131296397);
        // The arguments must hold a BookmarkPage under "bookmark"; if they do not, the cast or the
        // getTitle call below fails.
        BookmarkPage bookmark = (BookmarkPage) getArguments().getParcelable("bookmark");
        this.titleEdit.setText(bookmark.getTitle());
        // The watcher is attached after the text is filled in, so the prefill does not reach it.
        this.titleEdit.addTextChangedListener(this.textWatcher);
        this.urlField = (EditText) this.rootView.findViewById(2131493181);
        this.urlField.setText(bookmark.getContent().displayUrl);
        this.urlField.addTextChangedListener(this.textWatcher);
        return rootView;
    }

    @Override
    protected final boolean canSave() {
        // Only the URL decides whether saving is allowed; an empty title does not block it.
        return !TextUtils.isEmpty(this.urlField.getText().toString());
    }

    @Override
    protected final String getAnalyticsType() {
        return "add_bookmark";
    }

    @Override
    protected final BookmarkEntry createBookmark(String title, BookmarkEntry parent) {
        // The parent is ignored, and a new item is built from the title argument and the URL as
        // currently typed.
        return SimpleBookmarkItem.createNew(title, this.urlField.getText().toString());
    }
}
