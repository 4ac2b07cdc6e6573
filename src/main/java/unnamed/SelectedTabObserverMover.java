/*
 * Keeps one observer on whichever tab is selected. On each selection change it is removed from the
 * previous tab, added to the new one, and told that the new tab is active.
 */
package unnamed;

final class SelectedTabObserverMover extends TabModelObserver {
    final TabModel tabModel;
    final TabObserver2 listener;

    SelectedTabObserverMover(TabModel tabModel, TabObserver2 listener) {
        this.tabModel = tabModel;
        this.listener = listener;
    }

    @Override
    public final void onTabSelected(Tab2 tab, Tab2 selection) {
        if (tab != null) {
            tab.removeObserver(listener);
        }
        // Never null, because setCurrentTab notifies only for a non-null tab.
        selection.addObserver(listener);
        listener.onTabActivated(selection);
    }
}
