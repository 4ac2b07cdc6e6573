/*
 * Relays both data-set change and invalidation notices to HistoryAdapterView.refreshLayout, so the
 * view re-lays out either way.
 */
package unnamed;

import android.database.DataSetObserver;

import com.opera.android.history.HistoryAdapterView;

public final class HistoryDataObserver extends DataSetObserver {

    final HistoryAdapterView view;

    public HistoryDataObserver(HistoryAdapterView view) {
        this.view = view;
    }

    public final void onChanged() {
        HistoryAdapterView.refreshLayout(view);
    }

    public final void onInvalidated() {
        HistoryAdapterView.refreshLayout(view);
    }

}
