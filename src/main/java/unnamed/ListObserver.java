/*
 * Receives change reports from ObservableItemList: a full reset, a changed row, single inserts and
 * removals, and block inserts.
 */
package unnamed;

import java.util.Collection;

public interface ListObserver<T> {
    void onDataReset();

    void onItemChanged(int position, T payload);

    void onItemInserted(int position);

    void onItemRemoved(int position);

    void onItemsInserted(int position, Collection<? extends T> items);
}
