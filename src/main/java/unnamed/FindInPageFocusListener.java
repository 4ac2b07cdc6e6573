package unnamed;

import android.view.View;

import com.opera.android.bar.FindInPage;

public final class FindInPageFocusListener implements View.OnFocusChangeListener {
    final FindInPage page;

    public FindInPageFocusListener(final FindInPage findInPage) {
        this.page = findInPage;
    }

    @Override
    public final void onFocusChange(final View view, final boolean b) {
        // Hides the keyboard only on focus loss.
        if (!b) {
            FindInPage.hideKeyboard(this.page);
        }
    }
}
