/*
 * Hides the find page's keyboard whenever the watched view loses focus; gaining focus does
 * nothing.
 */
package unnamed;

import android.view.View;

import com.opera.android.bar.FindInPage;

public final class FindInPageFocusListener implements View.OnFocusChangeListener {
    final FindInPage page;

    public FindInPageFocusListener(final FindInPage findInPage) {
        this.page = findInPage;
    }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        if (!hasFocus) {
            FindInPage.hideKeyboard(this.page);
        }
    }
}
