/*
 * Handles taps on an expand row's collapsed view. When the network type is known, it forwards the
 * tap to the item listener. It then shows the expanded view, hides the collapsed view and label,
 * and marks the item's ExpandState expanded so a later rebind keeps that look.
 */
package unnamed;

import android.view.View;

final class ExpandItemClickListener implements View.OnClickListener {
    final ExpandViewHolder holder;
    final ItemClickListener listener;
    ExpandItemClickListener(ExpandViewHolder holder, ItemClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // Expanding is ignored while the network type is unknown
        if (!NewsFeedUtils.getNetworkType().equals(NetworkType.UNKNOWN)) {
            listener.onItemClick(holder, view);
            holder.expandedView.setVisibility(View.VISIBLE);
            holder.collapseView.setVisibility(View.GONE);
            holder.label.setVisibility(View.GONE);
            ((ExpandItem) holder.item).value.expanded = true;
        }
    }
}
