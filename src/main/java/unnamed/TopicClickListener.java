/*
 * Forwards a tap on a topic row's title or arrow to the item listener, passing along the tapped
 * view.
 */
package unnamed;

import android.view.View;

final class TopicClickListener implements View.OnClickListener {
    final InterestTopicViewHolder holder;
    final ItemClickListener listener;
    TopicClickListener(InterestTopicViewHolder holder, ItemClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        listener.onItemClick(this.holder, view);
    }
}
