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
    public final void onUrlChanged(Tab2 tab, String url) {
        TabSyncHelper.updateTab(helper, tab);
    }

    @Override
    public final void onLoadingChanged(Tab2 tab, boolean loading) {
        // The title is final once the page has loaded.
        if (!loading) {
            TabSyncHelper.updateTab(helper, tab);
        }
    }
}
