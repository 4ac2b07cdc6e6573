/*
 * Forwards feed list changes to a CommentFeedAdapter as RecyclerView notifications. A reset
 * redraws the whole list, a removal one row, and an addition a range starting at start, as long as
 * the collection.
 */
package unnamed;

import java.util.Collection;

final class AdapterFeedListener implements CommentFeedListener {
    final CommentFeedAdapter adapter;

    AdapterFeedListener(CommentFeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onReset() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRemoved(int position) {
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void onItemsAdded(int start, Collection<? extends CommentFeedItem> items) {
        adapter.notifyItemRangeInserted(start, items.size());
    }
}
