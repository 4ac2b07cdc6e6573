/*
 * Applies a choice from the default-status menu. The item id indexes the owner's statuses array,
 * the status ordinal is stored under the settings key for the permission type, and the status
 * button is refreshed to show it.
 */
package unnamed;

import android.view.MenuItem;

import com.opera.android.op.PermissionStatus;
import com.opera.android.op.PermissionType;

final class PermissionMenuItemListener implements MenuItem.OnMenuItemClickListener {
   final DefaultStatusMenuClickListener owner;

   PermissionMenuItemListener(DefaultStatusMenuClickListener owner) {
      this.owner = owner;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      int itemId = item.getItemId();
      PermissionStatus status = this.owner.statuses[itemId];
      PermissionStores.getDefaultStore();
      PermissionType type = this.owner.owner.permissionType;
      SettingsManager settings = AppServices.getSettings();
      // A PermissionType with no case here stores nothing, but the button is still refreshed.
      switch(type) {
      case GEOLOCATION:
         // putInt posts a StringEvent only if the stored value actually changes.
         settings.putInt("location_permission_defualt", status.ordinal());
         break;
      case NOTIFICATIONS:
         settings.putInt("notifications_permission_defualt", status.ordinal());
         break;
      case VIDEO_CAPTURE:
         settings.putInt("camera_permission_defualt", status.ordinal());
         break;
      case AUDIO_CAPTURE:
         settings.putInt("permission_permission_defualt", status.ordinal());
         break;
      case BACKGROUND_SYNC:
         settings.putInt("background_sync_permission_defualt", status.ordinal());
         break;
      default:
         break;
      }

      this.owner.owner.updateStatusButton(this.owner.button);
      return true;
   }
}
