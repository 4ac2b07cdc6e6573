/*
 * Groups what one pager page needs: its fragment, the view added to the pager, the list inside it,
 * and the item key it shows. SyncPagerAdapter compares that key by identity to decide whether the
 * page survives a refresh.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public final class PagerPage {
    final SyncPagerFragment owner;
    final ViewGroup container;
    final RecyclerView recyclerView;
    final Object key;

    protected PagerPage(SyncPagerFragment syncPagerFragment, ViewGroup viewGroup, RecyclerView recyclerView, Object object) {
        owner = syncPagerFragment;
        container = viewGroup;
        this.recyclerView = recyclerView;
        key = object;
    }
}
