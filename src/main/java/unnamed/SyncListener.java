package unnamed;

/** Told by SyncController when synced data arrives and when the sync status changes. */
public interface SyncListener {
    void onSyncDataChanged();

    void onSyncStateChanged();
}
