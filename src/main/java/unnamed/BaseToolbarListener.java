/*
 * Reacts to the address field controller's events for a BaseToolbar. It hides the omnibar again on
 * cancel outside fullscreen, reloads page text when the field opens or closes, and on becoming
 * visible recomputes the highlight of the omni bar and the toolbar layout.
 */
package unnamed;

final class BaseToolbarListener
extends EmptyOmniListener {
    final BaseToolbar toolbar;

    BaseToolbarListener(BaseToolbar baseToolbar) {
        this.toolbar = baseToolbar;
    }

    @Override
    public final void onCancel() {
        if (!this.toolbar.isWindowFullscreen()) {
            this.toolbar.actionBar.hideOmnibar(true);
        }
    }

    @Override
    public final void onShow() {
        this.toolbar.refreshTitle();
        this.toolbar.updatePageInfo(this.toolbar.tabManager.currentTab);
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        if (visible) {
            Tab2 tab = this.toolbar.tabManager.currentTab;
            boolean internalPage = tab.hasInternalPage();
            // Highlighted only when the field is unfocused and the tab is an internal page or a
            // start page that has finished loading; a start page that is still loading is not
            // highlighted.
            boolean idleStartPage = tab.isStartPage() && !tab.isLoading();
            boolean highlighted = !this.toolbar.urlBarPresenter.urlField.isFocused() && (internalPage || idleStartPage);
            this.toolbar.omniBar.selected = highlighted;
            this.toolbar.omniBar.refreshDrawableState();
            this.toolbar.toolbarLayout.highlighted = highlighted;
            this.toolbar.toolbarLayout.refreshDrawableState();
            // Puts the display host back into the field, not the page title.
            if (this.toolbar.pageHost != null) {
                this.toolbar.urlBarPresenter.setUrl(this.toolbar.pageHost, this.toolbar.pageUrl);
            }
        } else {
            // Focus leaving the field (Go, Enter, a picked row) ends the typing as a cancel does.
            onCancel();
        }
    }

    @Override
    public final void onHide() {
        this.toolbar.updatePageInfo(this.toolbar.tabManager.currentTab);
    }
}
