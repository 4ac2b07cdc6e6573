/*
 * Wraps another layout listener, passing every event to it first and then adjusting the toolbar. A
 * toggle marks the toolbar pending, remembers whether it was hidden and hides it. A later slide
 * restores the toolbar only while the action bar is idle.
 */
package unnamed;

final class TabBarStateListener implements OmniLayoutListener {
    /**
     * Holds the value of tabBar.hidden from the last toggle, which onSlide restores.
     */
    private boolean wasExpanded;
    final BaseToolbar tabBar;
    private final OmniLayoutListener delegate;

    TabBarStateListener(BaseToolbar tabBar, OmniLayoutListener delegate, byte b) {
        this(tabBar, delegate);
    }

    private TabBarStateListener(BaseToolbar tabBar, OmniLayoutListener delegate) {
        this.tabBar = tabBar;
        this.delegate = delegate;
    }

    @Override
    public final void onToggle(boolean toggling) {
        this.delegate.onToggle(toggling);
        // While pending is true, the layout helper's getTargetSize returns 0 for the end margin.
        this.tabBar.pending = true;
        // Captured before setToolbarShown so that the hidden state from before the toggle is the
        // one kept.
        this.wasExpanded = this.tabBar.hidden;
        this.tabBar.setToolbarShown(false, toggling);
    }

    @Override
    public final void onTabChanged(ImeAction tab) {
        this.delegate.onTabChanged(tab);
    }

    @Override
    public final void onSlide(boolean expanded) {
        this.delegate.onSlide(expanded);
        // If the action bar is not idle, pending stays true and the toolbar stays hidden until a
        // later slide happens while idle.
        if (this.tabBar.actionBar.barMode == LoadState.IDLE) {
            this.tabBar.pending = false;
            this.tabBar.setToolbarShown(this.wasExpanded, expanded);
        }
    }
}
