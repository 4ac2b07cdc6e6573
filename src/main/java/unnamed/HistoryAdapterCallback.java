package unnamed;

import com.opera.android.op.OpArguments;
import com.opera.android.op.OpCallback;

/**
 * Set on the history manager when the history screen goes away, so that results that arrive
 * later no longer rebuild the adapter.
 */
final class HistoryAdapterCallback extends OpCallback {
    final HistoryAdapter adapter;

    HistoryAdapterCallback(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void Run(OpArguments args) {
    }
}
