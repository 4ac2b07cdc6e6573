/*
 * Binds one download row. It picks an icon from the top-level MIME type of the entry and shows the
 * display name. It then sets the row's activated state and hooks the row to the shared
 * DownloadItemClickListener. The entry becomes the row's tag, which is how the listener finds the
 * clicked item.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

class DownloadFileViewHolder extends RecyclerView.ViewHolder {
    protected final ImageView icon;
    protected final TextView label;

    DownloadFileViewHolder(View view) {
        super(view);
        icon = ViewFinder.find(view, R.id.item_icon);
        label = ViewFinder.find(view, R.id.item_label);
    }

    public void bind(DownloadEntry item, boolean selected, DownloadItemClickListener listener) {
        int icon = 0;
        String type = BrowserDownloadManager.getMimeType(item);
        // For example "image/png" splits into "image" and "png"; a type without a slash skips the
        // switch, so icon stays 0 and gets the unknown icon below.
        int sep = type.indexOf('/');
        if (sep >= 0) {
            String name = type.substring(0, sep);
            String format = type.substring(sep + 1);
            switch (name) {
                case "video":
                    icon = R.drawable.context_unknown_image;
                    break;
                case "image":
                    icon = R.drawable.context_image;
                    break;
                case "audio":
                    icon = R.drawable.mime_type_audio;
                    break;
                case "application":
                    // Only the package-archive subtype has its own icon; any other application
                    // type keeps 0.
                    switch (format) {
                        case "vnd.android.package-archive":
                            icon = R.drawable.mime_type_apk;
                            break;
                    }
                    break;
            }
        }

        if (icon == 0) {
            icon = R.drawable.mime_type_unknown;
        }
        this.icon.setImageResource(icon);
        label.setText(item.getDisplayName());

        itemView.setActivated(selected);
        itemView.setTag(item);
        itemView.setOnClickListener(listener);
        // Long press is enabled because onLongClick is the only row handler that toggles an empty
        // selection; onClick toggles only once a selection exists.
        itemView.setLongClickable(true);
        itemView.setOnLongClickListener(listener);
    }
}
