package unnamed;

import com.opera.android.downloads.DownloadsPanel;
import android.support.v7.widget.RecyclerView;

/**
 * Refreshes the panel on every adapter change. Range arguments are ignored.
 */
public final class PanelObserver extends RecyclerView.AdapterDataObserver {
    final DownloadsPanel panel;

    public PanelObserver(DownloadsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onChanged() {
        DownloadsPanel.refresh(panel);
    }
    public final void onInvalidated() {
        DownloadsPanel.refresh(panel);
    }

    @Override
    public final void onItemRangeInserted(int paramInt1, int paramInt2) {
        DownloadsPanel.refresh(panel);
    }

    @Override
    public final void onItemRangeRemoved(int paramInt1, int paramInt2) {
        DownloadsPanel.refresh(panel);
    }

    @Override
    public final void onItemRangeMoved(int paramInt1, int paramInt2, int paramInt3) {
        DownloadsPanel.refresh(panel);
    }

    @Override
    public final void onItemRangeChanged(int paramInt1, int paramInt2) {
        DownloadsPanel.refresh(panel);
    }
}
