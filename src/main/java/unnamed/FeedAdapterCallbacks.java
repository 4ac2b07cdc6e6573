/*
 * Forwards change events from the loader's observable item list to the fragment's adapter, turning
 * each event into the matching notify call so only the changed rows are redrawn.
 */
package unnamed;

import java.util.Collection;

final class FeedAdapterCallbacks implements ListObserver {

    final NewsFeedFragment fragment;

    FeedAdapterCallbacks(NewsFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemInserted(int idx) {
        fragment.adapter.notifyItemInserted(idx);
    }

    @Override
    public final void onItemChanged(int idx, Object reason) {
        // The reason argument is ignored, so every change is reported as a plain item change.
        fragment.adapter.notifyItemChanged(idx);
    }

    @Override
    public final void onItemRemoved(int idx) {
        fragment.adapter.notifyItemRemoved(idx);
    }

    @Override
    public final void onItemsInserted(int idx, Collection items) {
        // Only the size of the inserted collection is passed on; three items at index 5 notify
        // positions 5 to 7.
        fragment.adapter.notifyItemRangeInserted(idx, items.size());
    }

    @Override
    public final void onDataReset() {
        fragment.adapter.notifyDataSetChanged();
    }
}
