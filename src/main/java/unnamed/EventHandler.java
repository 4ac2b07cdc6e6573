/*
 * Event-bus subscriber whose handlers each start one clearing routine: browsing data, private
 * data, saved passwords or history. Only the private-data handler also clears extra state.
 */
package unnamed;

import com.opera.android.op.OperaBrowserContext;
import com.squareup.otto.Subscribe;

/**
 * Bus subscriber for the clear-data, private data, password and clear-history events.
 */
final class EventHandler {
    final BaseBrowserActivity activity;

    @Subscribe
    public final void onClearData(ClearDataEvent event) {
        OperaBrowserContext.ClearBrowsingData();
    }

    @Subscribe
    public final void onClearPrivateData(ClearPrivateDataEvent event) {
        OperaBrowserContext.ClearPrivateBrowsingData();
        // Clearing private data also empties the in-memory permission store. No other handler
        // touches it.
        PermissionStores.getMemoryStore().clear();
    }

    @Subscribe
    public final void onClearPasswords(ClearPasswordsEvent event) {
        OperaBrowserContext.ClearSavedPasswords();
    }

    @Subscribe
    public final void onClearHistory(ClearHistoryEvent event) {
        // The NoOpCallback discards whatever the clearing reports.
        AppServices.getHistoryManager().Clear(new NoOpCallback(this));
    }

    private EventHandler(BaseBrowserActivity browserActivity) {
        activity = browserActivity;
    }

    /**
     * The byte argument is unused. It only gives this package-visible constructor a signature
     * different from the private one.
     */
    EventHandler(BaseBrowserActivity browserActivity, byte unused) {
        this(browserActivity);
    }
}
