package unnamed;

import com.opera.android.history.HistoryAdapterView;

import java.util.Collection;

/**
 * Passes the given item ids to the analytics listener's onSelectionChanged when run.
 */
public final class RemoveEntriesTask implements Runnable {

    final HistoryAdapterView view;
    final Collection items;

    public RemoveEntriesTask(HistoryAdapterView view, Collection items) {
        this.view = view;
        this.items = items;
    }

    public final void run() {
        AppServices.getAnalytics().onSelectionChanged(items);
    }

}
