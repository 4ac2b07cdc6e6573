package unnamed;

import org.chromium.content_public.browser.NavigationController;

final class TabWebContentsDelegate2 extends TabWebContentsDelegate {
    final BrowserTab tab2;

    private TabWebContentsDelegate2(BrowserTab tab) {
        super(tab);
        tab2 = tab;
    }

    TabWebContentsDelegate2(BrowserTab tab, byte b) {
        this(tab);
    }

    @Override
    public final void closeContents() {
        // Requires tabDelegate to be set.
        tab2.tabDelegate.listener.onStart();
    }

    @Override
    public final boolean onGoToEntryOffset(int offset) {
        // b(offset) is called only after a(offset) returns true, and then the method returns
        // false; otherwise it returns true.
        NavigationController navigationController = tab2.contentViewCore.g.a();
        if (navigationController.a(offset)) {
            navigationController.b(offset);
            return false;
        }
        return true;
    }

    @Override
    public final void activateContents() {
        tab2.tabDelegate.bringToFront();
    }

    @Override
    public final boolean isFullscreenForTabOrPending() {
        // True while the fullscreen manager holds a system UI controller.
        return tab2.fullscreenManager.isControllerActive();
    }
}
