/*
 * Forwards taps on a header's follow button to the item listener, passing the holder and that
 * button as the clicked view.
 */
package unnamed;

import android.view.View;

final class InterestFollowClickListener implements View.OnClickListener {
    final InterestFollowViewHolder holder;
    final ItemClickListener listener;
    InterestFollowClickListener(InterestFollowViewHolder holder, ItemClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        listener.onItemClick(this.holder, this.holder.followButton);
    }
}
