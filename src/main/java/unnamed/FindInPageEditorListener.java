/*
 * Handles the search action, or an Enter key-up, in the find query field. With more than one match
 * it only hides the keyboard; otherwise it reruns the search if the query is non-empty. Any other
 * editor action hides the keyboard, and every call returns true, so the event is always consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.opera.android.bar.FindInPage;

public final class FindInPageEditorListener implements TextView.OnEditorActionListener {
    final FindInPage page;

    public FindInPageEditorListener(final FindInPage findInPage) {
        this.page = findInPage;
    }

    @Override
    public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP)) {
            if (FindInPage.getMatchCount(this.page) > 1) {
                FindInPage.hideKeyboard(this.page);
            } else if (!FindInPage.getQuery(this.page).isEmpty()) {
                // This search passes false, while the text watcher passes true for searches
                // started by typing.
                FindInPage.search(this.page, FindInPage.getQuery(this.page), false);
            }
        } else {
            FindInPage.hideKeyboard(this.page);
        }
        return true;
    }
}
