package unnamed;

import com.opera.android.sync.NativeSyncManager;

/**
 * Hands the push token to sync as its device id, so the sync server can push invalidations.
 */
final class SyncPushTokenListener implements PushTokenListener {
    final SyncController controller;

    SyncPushTokenListener(SyncController controller, byte b) {
        this.controller = controller;
    }

    @Override
    public final void onTokenChanged(String token) {
        NativeSyncManager.setDeviceId(token);
    }
}
