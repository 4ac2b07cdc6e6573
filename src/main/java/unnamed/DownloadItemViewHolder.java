/*
 * Extends the file row with a title, status line, progress bar and action button. bind first lets
 * the base class set the icon, label and listeners. It then fills the status and progress and
 * picks the action icon and status color by state through DownloadViewCases. The action button
 * gets the entry as its tag and the shared listener, which then dispatches by state.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

final class DownloadItemViewHolder extends DownloadFileViewHolder {
    private final TextView titleView;
    private final TextView statusView;
    private final ProgressBar progressBar;
    private final ImageView actionIcon;

    DownloadItemViewHolder(View view) {
        super(view);
        titleView = ViewFinder.find(view, R.id.item_title);
        statusView = ViewFinder.find(view, R.id.item_download_status);
        progressBar = ViewFinder.find(view, R.id.item_progress);
        actionIcon = ViewFinder.find(view, R.id.item_progress_button);
    }

    @Override
    public final void bind(DownloadEntry item, boolean selected, DownloadItemClickListener listener) {
        super.bind(item, selected, listener);

        final Context context = itemView.getContext();
        titleView.setText(AppInfo.getStatusText(context, item));

        // With a known size the bar shows the percentage; otherwise it resets to 0 and spins only
        // while the download is in progress.
        if (item.hasKnownSize()) {
            progressBar.setIndeterminate(false);
            progressBar.setProgress(item.getProgressPercent());
        } else {
            progressBar.setProgress(0);
            if (item.isInProgress()) {
                progressBar.setIndeterminate(true);
            } else {
                progressBar.setIndeterminate(false);
            }
        }

        // Cases follow DownloadViewCases: 1 is in progress, 2 interrupted, 3 complete and 4
        // cancelled. A state left at 0 keeps whatever icon and status the reused view already
        // showed.
        switch (DownloadViewCases.STATE_CASES[item.state - 1]) {
            case 2:
                actionIcon.setImageResource(2130837756);
                statusView.setText(R.string.downloads_paused_description);
                statusView.setTextColor(ResourceDrawables.getColor(context, R.color.text_secondary));
                break;
            case 3:
                // Complete downloads clear both icon and status text, so a reused view shows
                // nothing left over.
                actionIcon.setImageDrawable(null);
                statusView.setText("");
                statusView.setTextColor(ResourceDrawables.getColor(context, R.color.text_secondary));
                break;
            case 1:
                actionIcon.setImageResource(2130837755);
                // The status shows only the bytes received so far, formatted through
                // HomescreenUtils.
                long size = item.receivedBytes;
                statusView.setText(context.getResources()
                        .getString(R.string.downloads_downloading_template,
                                HomescreenUtils.formatSize(context, size)));
                statusView.setTextColor(ResourceDrawables.getColor(context, R.color.text_secondary));
                break;
            case 4:
                actionIcon.setImageResource(2130837758);
                statusView.setText(R.string.downloads_error);
                statusView.setTextColor(ResourceDrawables.getColor(context, R.color.text_error));
                break;
        }

        actionIcon.setTag(item);
        actionIcon.setOnClickListener(listener);
    }
}
