/*
 * Lists the site permissions stored for one origin, one row per permission that has a status.
 * loadPermissions reads the default permission store for geolocation, notifications, audio capture
 * and video capture, in that order, and keeps (type, status) pairs. getView turns each pair into
 * an IconStatusButton row with an icon, a label and status text, and tags the row with its pair so
 * click handlers can read it back. PermissionsObserver reloads the list through loadPermissions.
 */
package unnamed;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.opera.android.op.PermissionStatus;
import com.opera.android.op.PermissionType;
import com.opera.android.settings.IconStatusButton;

import java.util.ArrayList;
import java.util.List;

final class PermissionListAdapter extends ArrayAdapter<Pair<PermissionType, PermissionStatus>> {
    /**
     * Kept so the list can be reloaded later for the same origin.
     */
    String origin;

    public PermissionListAdapter(String origin) {
        // Same row layout that getView inflates.
        super(AppServices.getContext(), 2130903354);
        this.origin = origin;
        addAll(loadPermissions(this.origin));
    }

    static List<Pair<PermissionType, PermissionStatus>> loadPermissions(String origin) {
        // This array's order is the order of the rows.
        PermissionType[] permissionTypeArr = new PermissionType[]{PermissionType.GEOLOCATION, PermissionType.NOTIFICATIONS, PermissionType.AUDIO_CAPTURE, PermissionType.VIDEO_CAPTURE};
        List<Pair<PermissionType, PermissionStatus>> arrayList = new ArrayList();
        PermissionMap permissions = PermissionStores.getDefaultStore().getPermissions(origin);
        // If the origin has no stored map, the list is empty and no rows appear.
        if (permissions != null) {
            // The bound 4 equals the length of the array above.
            for (int i = 0; i < 4; i++) {
                PermissionType permissionType = permissionTypeArr[i];
                PermissionStatus status = permissions.getStatus(permissionType, null);
                // Types without a status are skipped; for example, an origin with only geolocation
                // set gives a single row.
                if (status != null) {
                    arrayList.add(new Pair(permissionType, status));
                }
            }
        }
        return arrayList;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Stays 0 for a type the switch below does not list.
        int iconRes = 0;
        // A passed-in convertView is reused. PermissionsFragment always passes null, so each row is
        // inflated fresh there.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(2130903354, parent, false);
        }
        IconStatusButton iconStatusButton = (IconStatusButton) convertView.findViewById(2131493759);
        Pair pair = (Pair) getItem(position);
        PermissionType permissionType = (PermissionType) pair.first;
        PermissionStatus permissionStatus = (PermissionStatus) pair.second;
        switch (permissionType) {
            case GEOLOCATION:
                iconRes = 2130837937;
                break;
            case NOTIFICATIONS:
                iconRes = 2130837939;
                break;
            case VIDEO_CAPTURE:
                iconRes = 2130837936;
                break;
            case AUDIO_CAPTURE:
                iconRes = 2130837938;
                break;
            default:
                break;
        }
        iconStatusButton.icon.setImageResource(iconRes);
        iconStatusButton.title.setText(AppInfo.getPermissionLabel(permissionType));
        iconStatusButton.setStatusText(AppInfo.getStatusLabel(permissionStatus));
        // PermissionsFragment.onClick reads the tapped row's permission type from this tag.
        iconStatusButton.setTag(pair);
        return convertView;
    }
}
