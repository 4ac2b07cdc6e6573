/*
 * Pops every fragment when the adapter reports that an item was opened.
 */
package unnamed;

final class ReadingListRefreshListener implements OpenListener {
    final ReadingListFragment fragment;

    ReadingListRefreshListener(ReadingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOpen() {
        fragment.popAllFragments();
    }
}
