package unnamed;

import java.util.Collection;

/**
 * Forwards each change in the loader's item list to the adapter at the same index. Bulk inserts
 * pass the number of items inserted.
 */
final class FeedAdapterCallbacks implements ListObserver {

    final NewsFeedFragment fragment;

    FeedAdapterCallbacks(NewsFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemInserted(int idx) {
        fragment.adapter.d(idx);
    }

    @Override
    public final void onItemChanged(int idx, Object reason) {
        fragment.adapter.c(idx);
    }

    @Override
    public final void onItemRemoved(int idx) {
        fragment.adapter.e(idx);
    }

    @Override
    public final void onItemsInserted(int idx, Collection items) {
        fragment.adapter.a(idx, items.size());
    }

    @Override
    public final void onDataReset() {
        fragment.adapter.a_2.b();
    }
}
