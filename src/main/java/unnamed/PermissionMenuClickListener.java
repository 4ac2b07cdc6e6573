/*
 * Applies a status picked from a permission's menu. The item id indexes into the status list the
 * menu was built from. The chosen status is written to the default store for the fragment's
 * origin, and the row's status text is updated right away.
 */
package unnamed;

import android.view.MenuItem;

import com.opera.android.op.PermissionStatus;
import com.opera.android.op.PermissionType;
import com.opera.android.settings.IconStatusButton;

import java.util.ArrayList;

final class PermissionMenuClickListener implements MenuItem.OnMenuItemClickListener {
    final IconStatusButton button;
    final PermissionsFragment fragment;
    final ArrayList statuses;
    final PermissionType type;

    PermissionMenuClickListener(PermissionsFragment permissionsFragment, ArrayList arrayList, PermissionType permissionType, IconStatusButton iconStatusButton) {
        this.fragment = permissionsFragment;
        this.statuses = arrayList;
        this.type = permissionType;
        this.button = iconStatusButton;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Relies on item ids equal to list positions, as PermissionsFragment adds them; for
        // example, id 2 picks DENIED from ASK, GRANTED, DENIED.
        PermissionStatus status = (PermissionStatus) this.statuses.get(itemId);
        PermissionStores.getDefaultStore().updateStatus(this.fragment.siteOrigin, this.type, status, true);
        this.button.setStatusText(AppInfo.getStatusLabel(status));
        return true;
    }
}
