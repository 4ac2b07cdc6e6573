/*
 * Forwards page-driven events from the web contents to the BrowserTab. Closing and activating go
 * to the tab's Tab delegate, offset navigation goes to the navigation controller, and the
 * fullscreen query goes to the FullscreenManager.
 */
package unnamed;

import org.chromium.content_public.browser.NavigationController;

final class BrowserTabWebContentsDelegate extends TabWebContentsDelegate {
    final BrowserTab browserTab;

    private BrowserTabWebContentsDelegate(BrowserTab tab) {
        super(tab);
        browserTab = tab;
    }

    /**
     * Package-visible entry point used by BrowserTab; the byte is ignored.
     */
    BrowserTabWebContentsDelegate(BrowserTab tab, byte b) {
        this(tab);
    }

    @Override
    public final void closeContents() {
        // Goes through tabDelegate, so a close request before setTab has run would have no Tab to
        // reach.
        browserTab.tabDelegate.listener.onStart();
    }

    @Override
    public final boolean onGoToEntryOffset(int offset) {
        // goToOffset is called only after canGoToOffset returns true, and then the method returns
        // false; otherwise it returns true.
        NavigationController navigationController = browserTab.contentViewCore.webContents.getNavigationController();
        if (navigationController.canGoToOffset(offset)) {
            navigationController.goToOffset(offset);
            return false;
        }
        return true;
    }

    @Override
    public final void activateContents() {
        browserTab.tabDelegate.bringToFront();
    }

    @Override
    public final boolean isFullscreenForTabOrPending() {
        // True while the manager holds a SystemUiController, which FullscreenTabListener creates
        // on entering fullscreen and drops on leaving it.
        return browserTab.fullscreenManager.isControllerActive();
    }
}
