/*
 * Binds a section header. The title string is formatted with the section's count, and the icon
 * shows whether the section is expanded. The icon's tag is the title id, which
 * DownloadItemClickListener reads to choose the section to toggle.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

final class HeaderViewHolder extends RecyclerView.ViewHolder {
    private final TextView titleView;
    private final ImageView iconView;

    public HeaderViewHolder(View view) {
        super(view);
        titleView = (TextView) ViewFinder.find(view, R.id.item_header_title);
        iconView = (ImageView) ViewFinder.find(view, R.id.item_header_action);
    }

    final void bind(int title, int count, boolean expanded, DownloadItemClickListener listener) {
        titleView.setText(itemView.getResources().getString(title, count));
        iconView.setImageResource(expanded ? R.drawable.context_menu_expand_up : R.drawable.context_menu_expand);
        iconView.setTag(title);
        iconView.setOnClickListener(listener);
    }
}
