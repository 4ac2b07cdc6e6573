/*
 * Dismisses any open dialog of the owning synced pager fragment each time a different page becomes
 * selected.
 */
package unnamed;

import android.support.v4.view.ViewPager;

final class PagerChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final SyncPagerFragment owner;

    PagerChangeListener(SyncPagerFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        owner.dismissDialog();
    }
}
