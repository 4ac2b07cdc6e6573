/*
 * On each IntentContext event, reapplies the adapter's time formats from the event's context and
 * forces the history manager to update.
 */
package unnamed;

import com.squareup.otto.Subscribe;

final class HistoryRefreshHandler {

    final HistoryAdapter adapter;

    HistoryRefreshHandler(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Subscribe
    public final void handleUpdate(IntentContext ictx) {
        adapter.applyTimeFormats(ictx.context);
        adapter.historyManager.ForceUpdate();
    }

}
