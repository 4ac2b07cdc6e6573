/*
 * A Chromium tab that routes its URL loading and web contents callbacks back to the Tab set on it.
 * setTab stores the Tab that TabLoadUrlHandler and BrowserTabWebContentsDelegate forward to. The
 * fullscreen manager is read from the activity at construction and answers the delegate's
 * fullscreen query.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumTab;

import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.WindowAndroid;

public final class BrowserTab extends ChromiumTab {
    Tab tabDelegate;
    /**
     * Read once while the tab is built, so the activity must already hold it at that point.
     */
    final FullscreenManager fullscreenManager = getActivity().pendingTasks;

    public BrowserTab(WindowAndroid windowAndroid,
            ContentViewContainer container,
            ToolbarHost toolbarHost,
            WebContents webContents,
            boolean incognito,
            boolean transferOwnership) {
        super(windowAndroid, container, toolbarHost, webContents, incognito, transferOwnership);
    }

    @Override
    public final void setTab(Tab tab) {
        super.setTab(tab);
        // Stays null until this call. BrowserTabWebContentsDelegate dereferences it without a check, so
        // its callbacks require setTab to have run first.
        this.tabDelegate = tab;
    }

    public final UrlLoader createLoadUrlHandler() {
        // The byte argument only selects the package-visible constructor of the handler.
        return new TabLoadUrlHandler(this, (byte) 0);
    }

    @Override
    public final TabWebContentsDelegate createWebContentsDelegate() {
        // Same constructor-selecting byte argument as the URL loader above.
        return new BrowserTabWebContentsDelegate(this, (byte) 0);
    }
}
