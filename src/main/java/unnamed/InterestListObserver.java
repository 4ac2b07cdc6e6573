/*
 * Forwards each change of the observed item list to the fragment's adapter as the matching
 * notification, so rows on screen follow the list. Change payloads are dropped. A range insert
 * passes the inserted collection's size as the count.
 */
package unnamed;

import java.util.Collection;

final class InterestListObserver implements ListObserver {
    final InterestSourceFragment owner;
    InterestListObserver(InterestSourceFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemInserted(int position) {
        owner.tabAdapter.notifyItemInserted(position);
    }

    @Override
    public final void onItemChanged(int position, Object payload) {
        owner.tabAdapter.notifyItemChanged(position);
    }

    @Override
    public final void onItemRemoved(int position) {
        owner.tabAdapter.notifyItemRemoved(position);

    }

    @Override
    public final void onItemsInserted(int position, Collection items) {
        owner.tabAdapter.notifyItemRangeInserted(position, items.size());

    }

    @Override
    public final void onDataReset() {
        owner.tabAdapter.notifyDataSetChanged();

    }
}
