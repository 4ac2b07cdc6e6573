package unnamed;

import com.opera.android.op.Sync;
import com.opera.android.op.SyncObserver;

final class SyncReadyObserver extends SyncObserver {
    final BookmarkManager2 manager;

    private SyncReadyObserver(final BookmarkManager2 manager) {
        super();
        this.manager = manager;
    }

    SyncReadyObserver(final BookmarkManager2 manager, final byte b) {
        this(manager);
    }

    /**
     * Runs once: it attaches the gate to the model and unregisters itself. If the model is already
     * loaded, load handling is called directly here.
     */
    @Override
    public final void SyncIsReady() {
        this.manager.model = Sync.GetInstance().GetBookmarkModel();
        this.manager.model.AddObserver(this.manager.gate);
        Sync.GetInstance().RemoveObserver(this);
        BookmarkManager2.onSyncReady(this.manager);
        if (this.manager.model.loaded()) {
            BookmarkManager2.onModelLoaded(this.manager);
        }
    }
}
