/*
 * Sends each adapter notification, whatever its kind, to DownloadsPanel.refresh for its panel. The
 * positions and counts passed in are ignored.
 */
package unnamed;

import com.opera.android.downloads.DownloadsPanel;
import android.support.v7.widget.RecyclerView;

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
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        DownloadsPanel.refresh(panel);
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        DownloadsPanel.refresh(panel);
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        DownloadsPanel.refresh(panel);
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        DownloadsPanel.refresh(panel);
    }
}
