/*
 * Receives a loaded item list, stores it in the adapter, tells the adapter's observer if one is
 * set, and then refreshes the RecyclerView bindings.
 */
package unnamed;

import java.util.List;

final class ItemsCallback implements Listener<List<ReadingItem>> {
    final ReadingListAdapter adapter;

    ItemsCallback(ReadingListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onEvent(List<ReadingItem> items) {
        adapter.items = items;
        if(adapter.observer != null) {
            adapter.observer.onChanged();
        }

        adapter.notifyDataSetChanged();
    }
}
