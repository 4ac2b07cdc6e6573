/*
 * Opens a single-choice menu dialog for the default status of the owner's permission type. Each
 * entry of statuses becomes a menu item whose id is its array index, so PermissionMenuItemListener
 * can map a chosen item straight back to a status. The entry equal to the current default is
 * checked. The dialog is shown by posting a FragmentHolder and is then sized against a view in the
 * owner's layout.
 */
package unnamed;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import com.opera.android.op.PermissionStatus;
import com.opera.android.settings.StatusButton;

final class DefaultStatusMenuClickListener implements View.OnClickListener {
   final PermissionListFragment owner;
   final PermissionStatus[] statuses;
   final StatusButton button;

   DefaultStatusMenuClickListener(PermissionListFragment owner, PermissionStatus[] statuses, StatusButton button) {
      this.owner = owner;
      this.statuses = statuses;
      this.button = button;
   }

   @Override
   public final void onClick(View view) {
      MenuDialogFragment menuDialog = new MenuDialogFragment(AppServices.getContext());
      menuDialog.itemClickListener = new PermissionMenuItemListener(this);
      ContextMenu menu = menuDialog.menu;
      PermissionStores.getDefaultStore();
      PermissionStatus currentStatus = PermissionManager.getDefaultStatus(this.owner.permissionType);

      // Item id equals the array index; with {ASK, GRANTED, DENIED}, the GRANTED item gets id 1.
      for(int index = 0; index < this.statuses.length; ++index) {
         PermissionStatus status = this.statuses[index];
         MenuItem item = menu.add(1, index, 0, AppInfo.getStatusLabel(this.statuses[index]));
         boolean checked;
         if(status == currentStatus) {
            checked = true;
         } else {
            checked = false;
         }

         item.setChecked(checked);
      }

      menu.setHeaderTitle(AppInfo.getPermissionLabel(this.owner.permissionType));
      // Making group 1 exclusively checkable lets only one status show as checked, like radio
      // buttons.
      menu.setGroupCheckable(1, true, true);
      EventBus.post(new FragmentHolder(menuDialog));
      DialogLayoutFragment.attachWidthListener(this.owner.getView().findViewById(2131493111), menuDialog);
   }
}
