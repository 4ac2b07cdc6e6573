/*
 * Opens the origin list for one permission type. A click posts navigation to a new
 * PermissionListFragment built from the stored title resource and type, and
 * PermissionsPageFragment creates one listener per permission row.
 */
package unnamed;

import android.view.View;

import com.opera.android.op.PermissionType;

final class PermissionItemClickListener implements View.OnClickListener {
   final PermissionsPageFragment owner;
   final int titleRes;
   final PermissionType permissionType;

   PermissionItemClickListener(PermissionsPageFragment owner, int titleRes, PermissionType permissionType) {
      this.owner = owner;
      this.titleRes = titleRes;
      this.permissionType = permissionType;
   }

   @Override
   public final void onClick(View view) {
      int titleRes = this.titleRes;
      EventBus.post(FragmentNavigation.forFragmentTransit(new PermissionListFragment(titleRes, this.permissionType), 4099));
   }
}
