/*
 * Account listener that the fragment registers in onCreate and removes in onDestroy. On start it
 * finishes a follow that was deferred for sign-in, then reloads the fragment's source list, header
 * height and follow counts.
 */
package unnamed;

final class DashboardDataListener extends LifecycleHooks {
    final InterestSourcePageFragment fragment;

    DashboardDataListener(InterestSourcePageFragment interestSourceFragment2) {
        this.fragment = interestSourceFragment2;
    }

    @Override
    public final void onStart() {
        // Complete a follow that was started before signing in
        if (this.fragment.pendingSource != null) {
            this.fragment.dataSource.setSourceFollowed(this.fragment.pendingSource, this.fragment.sourceType);
            this.fragment.pendingSource = null;
        }
        // computeHeaderHeight inserts a new topic header at position 0 when signed in, so it must
        // run before spacerHeight, which is the view height left below the header.
        this.fragment.feedItem = this.fragment.dataSource.loadSources(this.fragment.sourceKey, true);
        this.fragment.headerHeight = this.fragment.computeHeaderHeight();
        this.fragment.spacerHeight = this.fragment.viewHeight - this.fragment.headerHeight;
        this.fragment.dataSource.loadFeedsForSource(this.fragment.sourceHeader);
        this.fragment.recyclerView.smoothScrollToPosition(0);
    }
}
