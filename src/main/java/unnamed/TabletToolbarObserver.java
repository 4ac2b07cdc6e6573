package unnamed;

/**
 * Updates the tabs button on tab updates and selections.
 */
final class TabletToolbarObserver
extends NoOpTabObserver {
    final TabletToolbar tablet;

    TabletToolbarObserver(TabletToolbar tabletToolbar) {
        this.tablet = tabletToolbar;
    }

    @Override
    public final void onTabUpdated(Tab2 tab, boolean changed) {
        TabletToolbar.updateTabsButton(this.tablet, tab);
    }

    @Override
    public final void onTabSelected(Tab2 tab) {
        TabletToolbar.updateTabsButton(this.tablet, tab);
    }
}
