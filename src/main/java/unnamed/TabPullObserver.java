package unnamed;

/**
 * Pulls a tab's new title and address into the synced tab list when its page changes.
 */
final class TabPullObserver extends NoOpTabObserver {
    final TabSyncHelper helper;

    TabPullObserver(TabSyncHelper helper, byte b) {
        this.helper = helper;
    }

    @Override
    public final void onResume(Tab2 tab) {
        TabSyncHelper.updateTab(helper, tab);
    }

    @Override
    public final void onCrashed(Tab2 tab) {
        TabSyncHelper.updateTab(helper, tab);
    }
}
