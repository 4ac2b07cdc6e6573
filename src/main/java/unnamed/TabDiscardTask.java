/*
 * Runs at the end of a tab-close transition: it removes the tab from the model and, when closeTab
 * hid the toolbar because the selection history was empty, shows the toolbar again.
 */
package unnamed;

final class TabDiscardTask implements Runnable {
    final boolean showToolbar;
    final TabLoadingController manager;
    final Tab2 tab;

    TabDiscardTask(TabLoadingController manager, Tab2 tab, boolean showToolbar) {
        this.manager = manager;
        this.tab = tab;
        this.showToolbar = showToolbar;
    }

    @Override
    public final void run() {
        manager.tabModel.removeTab(tab);
        if (showToolbar) {
            manager.tabStore.show();
        }
    }
}
