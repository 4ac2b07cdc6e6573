/*
 * Pairs each row kind of the download list with the layout resource it inflates and the view
 * holder class that wraps the inflated view: a header row, a row for a running download and a row
 * for a finished one.
 */
package unnamed;

import com.opera.android.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row kinds of the download list; DownloadListAdapter uses their ordinals as view types.
 */
enum DownloadViewType {
    HEADER(R.layout.downloads_header_item) {
        @Override
        RecyclerView.ViewHolder createHolder(View view) {
            return new HeaderViewHolder(view);
        }
    },
    PROGRESSING(R.layout.downloads_progressing_item) {
        @Override
        RecyclerView.ViewHolder createHolder(View view) {
            return new DownloadItemViewHolder(view);
        }
    },
    COMPLETED(R.layout.downloads_completed_item) {
        @Override
        RecyclerView.ViewHolder createHolder(View view) {
            return new DownloadViewHolder(view);
        }
    };

    final int layoutId;

    DownloadViewType(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Each constant builds its own holder for a view inflated from its layoutId; reordering the
     * constants changes their ordinals and so the view type numbers.
     */
    abstract RecyclerView.ViewHolder createHolder(View view);
}
