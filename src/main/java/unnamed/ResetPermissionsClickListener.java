/*
 * On click, calls resetPermission with the owner's permission type for each origin the default
 * permission store reports.
 */
package unnamed;

import android.view.View;

final class ResetPermissionsClickListener implements View.OnClickListener {
   final PermissionListFragment owner;

   ResetPermissionsClickListener(PermissionListFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      for(String origin : PermissionStores.getDefaultStore().getOrigins()) {
         PermissionStores.getDefaultStore().resetPermission(origin, this.owner.permissionType);
      }

   }
}
