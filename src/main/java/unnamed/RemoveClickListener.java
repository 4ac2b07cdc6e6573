/*
 * Removes the clicked suggestion from the section's shared item list and tells the adapter, so the
 * row animates out.
 */
package unnamed;

import android.view.View;

final class RemoveClickListener implements View.OnClickListener {
    final SuggestedSourceViewHolder holder;

    RemoveClickListener(SuggestedSourceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int position = this.holder.getAdapterPosition();
        // A negative position (NO_POSITION) means the holder is unbound or awaiting layout, so the
        // click is dropped.
        if (position < 0) {
            return;
        }
        ((ItemSection) this.holder.viewModel.source).getItems().remove(position);
        this.holder.adapter.notifyItemRemoved(position);
    }
}
