package unnamed;

import com.opera.android.sync.NativeSyncManager;

/**
 * Hands the push token to sync as its device id, so the sync server can push invalidations.
 */
final class SyncObserver2 implements TokenListener2 {
    final SyncController controller;

    SyncObserver2(SyncController controller, byte b) {
        this.controller = controller;
    }

    @Override
    public final void onTokenChanged(String token) {
        NativeSyncManager.setDeviceId(token);
    }
}
