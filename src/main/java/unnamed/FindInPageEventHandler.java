/*
 * Receives match events from an Otto event bus, stores the match count and the current match on
 * the find page, and redraws it. When no search is active and there is more than one match, the
 * keyboard is hidden.
 */
package unnamed;

import com.opera.android.bar.FindInPage;
import com.squareup.otto.Subscribe;

public final class FindInPageEventHandler {
    final FindInPage page;

    private FindInPageEventHandler(FindInPage page) {
        this.page = page;
    }

    /**
     * The byte parameter is never read; it only gives this public constructor a distinct
     * signature.
     */
    public FindInPageEventHandler(FindInPage page, byte b) {
        this(page);
    }

    @Subscribe
    public final void onFindEvent(FindInPageMatchEvent event) {
        FindInPage.setMatchCount(page, event.matchCount);
        FindInPage.setCurrentMatch(page, event.currentMatch);
        FindInPage.refresh(page);
        if (!FindInPage.isSearchActive(page) && FindInPage.getMatchCount(page) > 1) {
            FindInPage.hideKeyboard(page);
        }
    }
}
