/*
 * Row view for a download. On top of the base binding, it shows the entry's status text and an
 * action button that is visible only when the download can be opened. The button carries the entry
 * as its tag, so the shared click listener can tell which row was tapped.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class DownloadViewHolder extends DownloadFileViewHolder {
    private final Button actionButton;
    private final TextView titleView;

    DownloadViewHolder(View view) {
        super(view);
        titleView = (TextView)ViewFinder.findView(view, 2131493467);
        actionButton = (Button)ViewFinder.findView(view, 2131493468);
    }

    @Override
    public final void bind(DownloadEntry item, boolean selected, DownloadItemClickListener listener) {
        super.bind(item, selected, listener);
        titleView.setText(AppInfo.getStatusText(itemView.getContext(), item));
        boolean canOpen = BrowserDownloadManager.canOpenDownload(itemView.getContext().getContentResolver(), item);
        // INVISIBLE keeps the row layout stable when the entry cannot be opened.
        actionButton.setVisibility(canOpen ? View.VISIBLE : View.INVISIBLE);
        actionButton.setTag(item);
        actionButton.setOnClickListener(listener);
    }
}
