/*
 * Focus callbacks for the toolbar. One opens the soft keyboard on the URL field; the other
 * recomputes the omni bar and toolbar highlight with the same rule BaseToolbarListener applies
 * when the field becomes visible.
 */
package unnamed;

final class ToolbarFocusListener
implements FocusCallbacks {
    final BaseToolbar toolbar;

    ToolbarFocusListener(BaseToolbar baseToolbar) {
        this.toolbar = baseToolbar;
    }

    @Override
    public final void clearFocus() {
        ViewFinder.showKeyboard(this.toolbar.urlBarPresenter.urlField);
    }

    @Override
    public final void updateNavigationState() {
        Tab2 tab = this.toolbar.tabManager.currentTab;
        boolean internalPage = tab.hasInternalPage();
        boolean idleStartPage = tab.isStartPage() && !tab.isLoading();
        // For example, an idle start page with the field unfocused is highlighted, and focusing
        // the field clears the highlight.
        boolean highlighted = !this.toolbar.urlBarPresenter.urlField.isFocused() && (internalPage || idleStartPage);
        this.toolbar.omniBar.selected = highlighted;
        this.toolbar.omniBar.refreshDrawableState();
        this.toolbar.toolbarLayout.highlighted = highlighted;
        this.toolbar.toolbarLayout.refreshDrawableState();
    }
}
