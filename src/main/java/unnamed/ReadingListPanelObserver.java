package unnamed;

import com.opera.android.readlater.ReadingListPanel;

/**
 * Keeps the panel's empty view in step with its adapter on full changes and on range changes.
 */
public final class ReadingListPanelObserver extends AdapterChangeObserver {
    final ReadingListPanel panel;

    public ReadingListPanelObserver(ReadingListPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onChanged() {
        ReadingListPanel.updateEmptyView(panel);
    }

    @Override
    public final void onItemRangeChanged(int i, int i1) {
        ReadingListPanel.updateEmptyView(panel);
    }
}
