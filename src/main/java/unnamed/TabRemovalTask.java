/*
 * Posted after a removal; destroys the tab only if it is still out of the list and not current, so
 * a re-added tab survives.
 */
package unnamed;

final class TabRemovalTask implements Runnable {
    final TabModel model;
    final Tab2 tab;

    TabRemovalTask(TabModel tabModel, Tab2 tab) {
        model = tabModel;
        this.tab = tab;
    }

    @Override
    public final void run() {
        MainThread.init();
        if (tab != model.currentTab && !model.tabs.contains(tab)) {
            tab.destroy();
        }
    }
}
