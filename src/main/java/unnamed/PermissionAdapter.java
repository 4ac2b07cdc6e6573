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

/**
 * Expandable list of origins for one permission type, grouped by status and optionally narrowed to
 * origins containing a filter string.
 */
final class PermissionAdapter extends BaseExpandableListAdapter {
    private PermissionType permissionType;
    private ArrayList<PermissionGroup> groups = new ArrayList<>();
    String query = null;

    @Override
    public final Object getChild(int i, int i1) {
        return getChildText(i, i1);
    }


    public PermissionAdapter(PermissionType permissionType) {
        this.permissionType = permissionType;
        // Builds the groups right away with no filter, so the list is filled before it is first
        // shown.
        setFilter(null);
    }

    /**
     * Rebuilds every group from the default store. A null filter keeps all origins; otherwise
     * String.contains makes this a case-sensitive substring match.
     */
    final void setFilter(String str) {
        query = str;
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        ArrayList<String> dunno = new ArrayList<>();

        groups.clear();

        for (String domain : PermissionManager2.getDefaultStore().getOrigins()) {
            PermissionStatus permissionStatus = PermissionManager2.getDefaultStore().getPermissions(domain)
                    .getStatus(permissionType, null);
            // Origins with no status for this type are skipped. Statuses other than the three
            // cases below also fall through and are skipped.
            if (permissionStatus == null) {
                continue;
            }

            switch (permissionStatus) {
                case GRANTED:
                    if (str == null || domain.contains(str)) {
                        granted.add(domain);
                    }
                    break;
                case DENIED:
                    if (str == null || domain.contains(str)) {
                        denied.add(domain);
                    }
                    break;
                case ASK:
                    if (str == null || domain.contains(str)) {
                        dunno.add(domain);
                    }
                    break;
            }
        }

        {
            // Groups are added in granted, denied, ask order and empty ones are left out, so a
            // group index does not stand for a fixed status.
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
        // Makes the list re-read group and child counts; without it the view keeps showing the old
        // groups.
        notifyDataSetChanged();
    }

    public final String getChildText(int i, int i1) {
        return groups.get(i).items.get(i1);
    }

    @Override
    public final long getChildId(int i, int i1) {
        return (long) i1;
    }

    @Override
    public final View getChildView(int i, int i1, boolean z, View view, ViewGroup viewGroup) {
        if (null == view) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hover_completer_item, viewGroup, false);
        }
        View view2 = view;
        SuggestionAdapter2.bindView(view2, getChildText(i, i1));
        return view2;
    }

    @Override
    public final int getChildrenCount(int i) {
        return groups.get(i).items.size();
    }

    @Override
    public final Object getGroup(int i) {
        return groups.get(i);
    }

    @Override
    public final int getGroupCount() {
        return groups.size();
    }

    @Override
    public final long getGroupId(int i) {
        return groups.get(i).title.hashCode();
    }

    @Override
    public final View getGroupView(int i, boolean z, View view, ViewGroup viewGroup) {
        PermissionGroup permissionGroup = (PermissionGroup) getGroup(i);
        if (null == view) {
            view = ((LayoutInflater) AppServices.getContext().getSystemService("layout_inflater")).inflate(R.layout.permissions_group_item, viewGroup, false);
        }
        ((StylingTextView) view.findViewById(R.id.group_text)).setText(permissionGroup.title.trim());
        return view;
    }


    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final boolean isChildSelectable(int i, int i1) {
        return true;
    }
}
