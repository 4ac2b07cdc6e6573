/*
 * Closes the find page when a tab requests a dialog, but only while the page has a finder.
 */
package unnamed;

import com.opera.android.bar.FindInPage;

public final class FindInPageTabListener extends NoOpTabObserver {
    final FindInPage page;

    FindInPageTabListener(FindInPage page) {
        this.page = page;
    }

    @Override
    public final void onDialogRequested(Tab2 tab, boolean fromChrome) {
        if (FindInPage.getFinder(page) != null) {
            page.close();
        }
    }
}
