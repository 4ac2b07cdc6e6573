package unnamed;

/**
 * Pushes changes of the tab model to the synced tab list: a removed tab leaves it, a newly
 * selected tab is inserted or updated.
 */
final class TabPushObserver extends TabModelObserver {
    final TabSyncHelper helper;

    TabPushObserver(TabSyncHelper helper, byte b) {
        this.helper = helper;
    }

    @Override
    public final void onTabRemoved(Tab2 tab) {
        int index = helper.tabs.indexOf(tab);
        if (index != -1) {
            helper.removeTab(index);
        }
    }

    @Override
    public final void onTabSelected(Tab2 previous, Tab2 tab) {
        if (tab != null) {
            TabSyncHelper.updateTab(helper, tab);
        }
    }
}
