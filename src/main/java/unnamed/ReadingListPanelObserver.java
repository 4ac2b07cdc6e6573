/*
 * Refreshes the panel's empty view whenever its adapter reports a full change or a changed range
 * of items.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import com.opera.android.readlater.ReadingListPanel;

public final class ReadingListPanelObserver extends RecyclerView.AdapterDataObserver {
    final ReadingListPanel panel;

    public ReadingListPanelObserver(ReadingListPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onChanged() {
        ReadingListPanel.updateEmptyView(panel);
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        ReadingListPanel.updateEmptyView(panel);
    }
}
