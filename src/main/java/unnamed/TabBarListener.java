/*
 * Forwards tab events to the toolbar, mapping each one to the updates it needs. Most handlers end
 * by refreshing the navigation state of the URL focus listener. onTabActivated does the fullest
 * refresh, covering the title, page info, progress, URL field, security, tab data, reset and
 * action bar.
 */
package unnamed;

final class TabBarListener extends NoOpTabObserver {
    final BaseToolbar tabBar;

    private TabBarListener(BaseToolbar tabBar) {
        this.tabBar = tabBar;
    }

    TabBarListener(BaseToolbar tabBar, byte b) {
        this(tabBar);
    }

    @Override
    public final void onProgressChanged(Tab2 tab, int progress) {
        this.tabBar.updateProgress(tab, progress);
    }

    /**
     * The state value is passed to setUrlProgress, not the tab.
     */
    @Override
    public final void onLoadError(Tab2 tab, int state) {
        this.tabBar.setUrlProgress(state);
    }

    @Override
    public final void onCrashed(Tab2 tab) {
        this.tabBar.updatePageInfo(tab);
    }

    @Override
    public final void onDialogRequested(Tab2 tab, boolean isSecure) {
        this.tabBar.updateSecurity(tab);
    }

    @Override
    public final void onStop(Tab2 tab) {
        this.tabBar.reset();
        // On stop the toolbar is always shown, whatever the tab's visibility.
        this.tabBar.setToolbarShown(true, true);
        this.tabBar.urlFocusListener.updateNavigationState();
    }

    @Override
    public final void onStart(Tab2 tab) {
        // On start the toolbar is shown only if isTabVisible reports the tab as visible.
        this.tabBar.setToolbarShown(this.tabBar.isTabVisible(tab), true);
        this.tabBar.urlFocusListener.updateNavigationState();
    }

    @Override
    public final void onLoadingChanged(Tab2 tab, boolean isActive) {
        // false is passed here, while onTabActivated passes true for the same call.
        this.tabBar.updateFromTab(tab, false);
        this.tabBar.updateUrlFieldState(tab);
        this.tabBar.reset();
        this.tabBar.urlFocusListener.updateNavigationState();
    }

    @Override
    public final void onTabActivated(Tab2 tab) {
        this.tabBar.refreshTitle();
        this.tabBar.updatePageInfo(tab);
        this.tabBar.updateProgress(tab, tab.getProgress());
        this.tabBar.updateUrlFieldState(tab);
        this.tabBar.updateSecurity(tab);
        // Tab-derived data is applied after the individual field updates and before reset.
        this.tabBar.updateFromTab(tab, true);
        this.tabBar.reset();
        this.tabBar.urlFocusListener.updateNavigationState();
        this.tabBar.updateActionBarState();
    }

    @Override
    public final void onUrlChanged(Tab2 tab, String title) {
        // URL changes during a load are skipped here; the loading-state callbacks refresh
        // navigation instead.
        if (!tab.isLoading()) {
            this.tabBar.urlFocusListener.updateNavigationState();
        }
    }
}
