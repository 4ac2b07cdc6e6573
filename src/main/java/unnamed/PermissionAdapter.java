/*
 * Expandable-list adapter that shows which site origins have a given permission type, grouped by
 * status. setFilter rebuilds the groups from the default PermissionStores store, keeping only
 * origins whose text contains the query, and then notifies the list. The remaining methods read
 * those groups by position. Groups appear in the order granted, denied, ask, and empty groups are
 * left out, so a group position does not map to a fixed status.
 */
package unnamed;

import com.opera.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.opera.android.custom_views.StylingTextView;
import com.opera.android.op.PermissionStatus;
import com.opera.android.op.PermissionType;

import java.util.ArrayList;

final class PermissionAdapter extends BaseExpandableListAdapter {
    private PermissionType permissionType;
    /**
     * Rebuilt in place on each setFilter call and holds only non-empty groups.
     */
    private ArrayList<PermissionGroup> groups = new ArrayList<>();
    String query = null;

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return getChildText(groupPosition, childPosition);
    }


    public PermissionAdapter(PermissionType permissionType) {
        this.permissionType = permissionType;
        setFilter(null);
    }

    /**
     * A null query keeps every origin. Otherwise matching is a case-sensitive substring test:
     * query ex keeps news.example.com but not EXAMPLE.com.
     */
    final void setFilter(String query) {
        this.query = query;
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        ArrayList<String> dunno = new ArrayList<>();

        groups.clear();

        for (String domain : PermissionStores.getDefaultStore().getOrigins()) {
            PermissionStatus permissionStatus = PermissionStores.getDefaultStore().getPermissions(domain)
                    .getStatus(permissionType, null);
            // Origins with no status for this permission type are skipped.
            if (permissionStatus == null) {
                continue;
            }

            // A status other than these three cases matches nothing in the switch, so the origin
            // is not listed.
            switch (permissionStatus) {
                case GRANTED:
                    if (query == null || domain.contains(query)) {
                        granted.add(domain);
                    }
                    break;
                case DENIED:
                    if (query == null || domain.contains(query)) {
                        denied.add(domain);
                    }
                    break;
                case ASK:
                    if (query == null || domain.contains(query)) {
                        dunno.add(domain);
                    }
                    break;
            }
        }

        {
            if (!granted.isEmpty()) {
                PermissionGroup permissionGroup = new PermissionGroup(R.string.permission_category_granted, granted);
                groups.add(permissionGroup);
            }
            if (!denied.isEmpty()) {
                PermissionGroup permissionGroup = new PermissionGroup(R.string.permission_category_denied, denied);
                groups.add(permissionGroup);
            }
            if (!dunno.isEmpty()) {
                PermissionGroup permissionGroup = new PermissionGroup(R.string.permission_category_ask, dunno);
                groups.add(permissionGroup);
            }
        }
        // Runs after the rebuild so that an attached list re-reads counts and views.
        notifyDataSetChanged();
    }

    public final String getChildText(int groupPosition, int childPosition) {
        return groups.get(groupPosition).items.get(childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // Child ids are only the position within the group, so the same id appears in different
        // groups; BaseExpandableListAdapter combines them with the group id.
        return (long) childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // A fresh hover_completer_item row is inflated only when no convertView is passed for
            // reuse; either way SiteSearchAdapter.bindView fills it with the origin text.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hover_completer_item, parent, false);
        }
        SiteSearchAdapter.bindView(convertView, getChildText(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).items.size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return groups.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        // The id is the hash of the localized title, so a status group keeps the same id across
        // refilters, which is what hasStableIds promises.
        return groups.get(groupPosition).title.hashCode();
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        PermissionGroup permissionGroup = (PermissionGroup) getGroup(groupPosition);
        if (null == convertView) {
            convertView = ((LayoutInflater) AppServices.getContext().getSystemService("layout_inflater")).inflate(R.layout.permissions_group_item, parent, false);
        }
        ((StylingTextView) convertView.findViewById(R.id.group_text)).setText(permissionGroup.title.trim());
        return convertView;
    }


    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
