package unnamed;

import com.opera.android.browser.chromium.ChromiumTab;
import com.opera.android.op.NativeFindInPage;

import org.chromium.content_public.browser.WebContents;

/**
 * Integration code for the Find in Page support in Chromium.
 */
public final class FindInPageController implements PageActionListener {
    /**
     * Bridges the tab's find bar to native find-in-page. Each request gets a fresh id.
     */
    private NativeFindInPage findInPage;
    int requestId;
    private String searchQuery;

    private ChromiumTabListener listener = new FindInPageListener(this);

    public FindInPageController(ChromiumTab tab, WebContents webContents) {
        findInPage = new NativeFindInPage(webContents);
        requestId = 0;
        tab.addListener(listener);
    }

    private void find(String text, boolean forward, boolean findNext) {
        searchQuery = text;
        // Incremented before every Find, so FindInPageListener can tell the newest request from
        // replies to older ones.
        requestId++;
        findInPage.Find(requestId, searchQuery, forward, false, findNext);
    }

    @Override
    public final void find(String text) {
        find(text, /* forward= */ true, /* findNext= */ false);
    }

    @Override
    public final void findNext() {
        // Reuses the last query. Before any find, searchQuery is still null.
        find(searchQuery, /* forward= */ true, /* findNext= */ true);
    }

    @Override
    public final void findPrevious() {
        find(searchQuery, /* forward= */ false, /* findNext= */ true);
    }

    @Override
    public final void onClose() {
        findInPage.Cancel();
    }
}
