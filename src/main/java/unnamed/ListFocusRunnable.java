/*
 * Tells the owning fragment's list, when run, that a focusable view is available, passing the list
 * itself as that view.
 */
package unnamed;

final class ListFocusRunnable implements Runnable {
    final BaseListFragment owner;

    ListFocusRunnable(BaseListFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void run() {
        owner.mList.focusableViewAvailable(owner.mList);
    }
}
