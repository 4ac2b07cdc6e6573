package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.op.OperaBrowserContext;
import com.squareup.otto.Subscribe;

/**
 * Bus subscriber for session reset, private data, password and sync events.
 */
final class EventHandler {
    final BrowserActivity2 activity;

    @Subscribe
    public final void onSessionReset(SessionResetEvent event) {
        BrowserActivity.access$3000();
    }

    @Subscribe
    public final void onClearPrivateData(ClearPrivateDataEvent event) {
        // Clearing private browsing data also empties the in-memory permission store.
        OperaBrowserContext.ClearPrivateBrowsingData();
        PermissionManager.getMemoryStore().clear();
    }

    @Subscribe
    public final void onClearPasswords(ClearPasswordsEvent event) {
        OperaBrowserContext.ClearSavedPasswords();
    }

    @Subscribe
    public final void onRequestSync(SyncRequestEvent event) {
        // The NoOpCallback discards whatever the sync reports.
        BrowserActivity.access$3700(activity, new NoOpCallback(this));
    }

    private EventHandler(BrowserActivity2 browserActivity) {
        activity = browserActivity;
    }

    /**
     * The byte argument is ignored. It only selects this constructor.
     */
    EventHandler(BrowserActivity2 browserActivity, byte unused) {
        this(browserActivity);
    }
}
