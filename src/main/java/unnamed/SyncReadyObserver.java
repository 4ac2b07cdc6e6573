/*
 * Waits for sync to report readiness, then gives the manager the sync bookmark model, attaches the
 * manager's gate observer and unregisters itself.
 */
package unnamed;

import com.opera.android.op.Sync;
import com.opera.android.op.SyncObserver;

final class SyncReadyObserver extends SyncObserver {
    final NativeBookmarkManager manager;

    private SyncReadyObserver(final NativeBookmarkManager manager) {
        super();
        this.manager = manager;
    }

    SyncReadyObserver(final NativeBookmarkManager manager, final byte b) {
        this(manager);
    }

    @Override
    public final void SyncIsReady() {
        this.manager.model = Sync.GetInstance().GetBookmarkModel();
        this.manager.model.AddObserver(this.manager.gate);
        Sync.GetInstance().RemoveObserver(this);
        NativeBookmarkManager.onSyncReady(this.manager);
        // A model that has already loaded is handled here at once, instead of waiting for an
        // observer callback.
        if (this.manager.model.loaded()) {
            NativeBookmarkManager.onModelLoaded(this.manager);
        }
    }
}
