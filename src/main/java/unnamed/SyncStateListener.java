/*
 * Hides the sync toolbar item on the first sync state change and then unregisters itself, so later
 * changes have no effect; data changes are ignored entirely.
 */
package unnamed;

final class SyncStateListener implements SyncListener {
    final BookmarksFragment fragment;

    private SyncStateListener(BookmarksFragment fragment) {
        this.fragment = fragment;
    }

    SyncStateListener(BookmarksFragment fragment, byte delayHandler) {
        this(fragment);
    }

    @Override
    public final void onSyncDataChanged() {
    }

    @Override
    public final void onSyncStateChanged() {
        fragment.toolbar.getMenu().findItem(2131494042).setVisible(false);
        AppServices.getSyncController().removeListener(this);
    }
}
