/*
 * Text watcher that re-evaluates the edit dialog's save button after each title change by calling
 * updateSaveButton. The other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

final class TitleTextWatcher implements TextWatcher {
    final BookmarkEditFragment fragment;

    /**
     * The byte argument is ignored.
     */
    TitleTextWatcher(BookmarkEditFragment bookmarkEditFragment, byte b) {
        this(bookmarkEditFragment);
    }

    private TitleTextWatcher(BookmarkEditFragment bookmarkEditFragment) {
        this.fragment = bookmarkEditFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.fragment.updateSaveButton();
    }
}
