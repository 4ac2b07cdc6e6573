/*
 * Refreshes the tablet tabs button whenever a tab is activated or its loading state changes, using
 * the tab it is passed rather than the model's current tab.
 */
package unnamed;

final class TabletToolbarObserver
extends NoOpTabObserver {
    final TabletToolbar tablet;

    TabletToolbarObserver(TabletToolbar tabletToolbar) {
        this.tablet = tabletToolbar;
    }

    @Override
    public final void onLoadingChanged(Tab2 tab, boolean changed) {
        TabletToolbar.updateTabsButton(this.tablet, tab);
    }

    @Override
    public final void onTabActivated(Tab2 tab) {
        TabletToolbar.updateTabsButton(this.tablet, tab);
    }
}
