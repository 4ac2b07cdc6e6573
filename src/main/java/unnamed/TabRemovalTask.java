package unnamed;

final class TabRemovalTask implements Runnable {
    final TabModel model;
    final Tab2 tab;

    TabRemovalTask(TabModel tabModel, Tab2 tab2) {
        model = tabModel;
        tab = tab2;
    }

    @Override
    public final void run() {
        MainThread.init();
        // Destroys the tab only if it was not reinserted or reselected after the removal was
        // posted.
        if (tab != model.currentTab && !model.tabs.contains(tab)) {
            tab.destroy();
        }
    }
}
