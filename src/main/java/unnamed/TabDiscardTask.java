package unnamed;

/**
 * Runs after the close transition and removes the tab.
 */
final class TabDiscardTask implements Runnable {
    final boolean showToolbar;
    final TabLoadingController manager;
    final Tab2 tab;

    TabDiscardTask(TabLoadingController tabLoadingController, Tab2 tab2, boolean z) {
        manager = tabLoadingController;
        tab = tab2;
        showToolbar = z;
    }

    @Override
    public final void run() {
        manager.tabModel.removeTab(tab);
        // True only when tab history was empty at close time, which is when the tab store was
        // hidden.
        if (showToolbar) {
            manager.tabStore.show();
        }
    }
}
