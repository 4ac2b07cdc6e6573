/*
 * Reacts to the long-press menu of a grouped history row. Creating the listener reports a select
 * analytics event. Choosing the remove item animates the group's rows, and GroupRemoveCallback
 * then deletes each child entry.
 */
package unnamed;

import android.view.MenuItem;

final class GroupMenuClickListener implements MenuItem.OnMenuItemClickListener {
    final HistoryFragment fragment;
    final HistoryGroup group;

    private final int position;

    public GroupMenuClickListener(HistoryFragment fragment, HistoryGroup group, int position) {
        this.fragment = fragment;
        this.group = group;
        this.position = position;
        HistoryFragment.reportItemAction(position, "select");
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == 2131494028) {
            HistoryAdapter localAdapter = this.fragment.adapter;
            HistoryGroup localGroup = this.group;
            int i = this.position;
            GroupRemoveCallback callback = new GroupRemoveCallback(this);
            // An expanded group passes its child count so the animation spans the rows shown
            // beneath it. A collapsed group passes zero.
            if (localGroup.expanded) {
                localAdapter.view.animateToPosition(i, localGroup.children.size(), callback);
            } else {
                localAdapter.view.animateToPosition(i, 0, callback);
            }
            HistoryFragment.reportDialogAction(item.getItemId(), this.position);
        }
        // Returns true for every item, so the click counts as consumed even when it is not the
        // remove item.
        return true;
    }
}
