/*
 * Handles taps on history rows and reports each one to analytics with its position. A group row
 * toggles between expanded and collapsed. Expanding inserts the group's children into the
 * adapter's items and lays the list out again. An entry row opens its URL and then pops the
 * history screens.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.opera.android.history.HistoryAdapterView;

import java.util.LinkedList;

final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final HistoryFragment fragment;
    private final HistoryAdapter adapter;

    public HistoryItemClickListener(HistoryFragment fragment, HistoryAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        HistoryItem row = this.adapter.getRow(position);
        switch (row.getViewType()) {
            case HistoryViewType.GROUP:
                HistoryAdapter localAdapter = this.adapter;
                HistoryGroup group = (HistoryGroup) row;
                boolean wasExpanded = group.expanded;
                // While a layout is pending the toggle is skipped, but the analytics event below
                // is still sent, based on the group's state before the tap.
                if (!localAdapter.view.isLayoutPending()) {
                    if (!group.expanded) {
                        // The group id goes into expandedGroupIds, so expansion is tracked by id
                        // as well as by the flag on the row.
                        localAdapter.expandedGroupIds.add(Integer.valueOf(group.getId()));
                        group.expanded = true;
                        HistoryAdapterView listView = localAdapter.view;
                        // The SectionLayout captures the current snapshot, the group's position
                        // and its child count, with true marking an expansion, before the items
                        // change.
                        listView.layoutState = new SectionLayout(listView.getSnapshot(), position, group.children.size(), true);
                        HistoryAdapter viewAdapter = listView.adapter;
                        LinkedList<HistoryItem> children = group.children;
                        // Children are inserted directly after the group row. For example, a group
                        // at position 3 with two children then spans positions 3, 4 and 5.
                        viewAdapter.items.addAll(position + 1, children);
                        listView.rebuildSections();
                        listView.layoutSections(listView.getWidth());
                    } else {
                        localAdapter.expandedGroupIds.remove(Integer.valueOf(group.getId()));
                        group.expanded = false;
                        HistoryAdapterView listView = localAdapter.view;
                        int size = group.children.size();
                        // On collapse this code does not remove the children from items; it only
                        // starts a collapse layout with false.
                        listView.layoutState = new SectionLayout(listView.getSnapshot(), position, size, false);
                        listView.layoutSections(listView.getWidth());
                    }
                }
                // wasExpanded was read before the toggle, so a tap on a collapsed group reports
                // expand.
                if (wasExpanded) {
                    HistoryFragment.reportItemAction(position, "collapse");
                    return;
                } else {
                    HistoryFragment.reportItemAction(position, "expand");
                    return;
                }
            case HistoryViewType.ENTRY:
                // Opens the entry's URL with the UI shown and History as the tab source.
                NavigationParamsBuilder url = NavigationRequest.withUrl(((HistoryEntryItem) row).url);
                url.showsUi = true;
                url.ownerState = TabOpenSource.History;
                url.open();
                HistoryFragment.reportItemAction(position, "open");
                // Leaves the history screens once the URL is opening.
                this.fragment.popAllFragments();
                return;
            // Other row types are ignored.
            default:
                return;
        }
    }
}
