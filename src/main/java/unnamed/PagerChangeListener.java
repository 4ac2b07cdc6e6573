package unnamed;

final class PagerChangeListener extends PageChangeListener2 {
    final SyncPagerFragment owner;

    PagerChangeListener(SyncPagerFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        // Changing page dismisses any open dialog tagged "dialog".
        owner.dismissDialog();
    }
}
