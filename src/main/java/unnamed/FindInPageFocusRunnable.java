/*
 * Runnable returned by showFindInPage. It focuses the find bar and opens the keyboard on the view
 * inside it that took focus, but only if focus was granted. The bar is non-null here because
 * showFindInPage inflates it before creating this runnable.
 */
package unnamed;

import com.opera.android.bar.FindInPage;

final class FindInPageFocusRunnable
implements Runnable {
    final BaseToolbar toolbar;

    FindInPageFocusRunnable(BaseToolbar baseToolbar) {
        this.toolbar = baseToolbar;
    }

    @Override
    public final void run() {
        FindInPage findInPage = this.toolbar.findInPage;
        if (findInPage.requestFocus()) {
            ViewFinder.showKeyboard(findInPage.findFocus());
        }
    }
}
