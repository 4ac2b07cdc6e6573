/*
 * Relays each change of the wrapped adapter to the ReversedPagerAdapter's own observers through
 * notifyOwnObservers.
 */
package unnamed;

import android.database.DataSetObserver;

final class ReversedAdapterObserver extends DataSetObserver {
    final ReversedPagerAdapter owner;

    ReversedAdapterObserver(ReversedPagerAdapter reversedPagerAdapter) {
        this.owner = reversedPagerAdapter;
    }

    @Override
    public final void onChanged() {
        this.owner.notifyOwnObservers();
    }
}
