/*
 * Top-level permissions page. It inflates one row for each entry in permissionItems into a
 * container and then binds the row clicks. The first row opens search through
 * DefaultActionClickListener. The other four open a PermissionListFragment for geolocation,
 * notifications, video capture and audio capture.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.op.PermissionType;

public final class PermissionsPageFragment extends BaseFragment
   implements View.OnClickListener {
   private View rootView;
   /**
    * Each item gives a row's view id, icon and title. The ids match those passed to bindClick and
    * bindPermission below, and each title matches the titleRes handed to the list it opens.
    */
   private final PermissionPageItem[] permissionItems = new PermissionPageItem[] {new PermissionPageItem(2131492899, 2130837940, 2131296873), new PermissionPageItem(2131492900, 2130837937, 2131296875), new PermissionPageItem(2131492901, 2130837939, 2131296876), new PermissionPageItem(2131492902, 2130837936, 2131296877), new PermissionPageItem(2131492903, 2130837938, 2131296878)};

   public PermissionsPageFragment() {
      super(2131296434);
   }

   /**
    * findViewById returns null if no row carries the id, so viewId must be one assigned in the row
    * loop.
    */
   private void bindClick(int viewId, View.OnClickListener listener) {
      this.rootView.findViewById(viewId).setOnClickListener(listener);
   }

   private void bindPermission(int viewId, int titleRes, PermissionType permissionType) {
      PermissionItemClickListener listener = new PermissionItemClickListener(this, titleRes, permissionType);
      this.bindClick(viewId, listener);
   }

   @Override
   public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
      Activity activity = this.getActivity();
      Animation animation = super.onCreateAnimation(transit, enter, nextAnim);
      return AppInfo.createAnimation(activity, animation, transit, enter, nextAnim);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = super.onCreateView(inflater, container, savedInstanceState);
      this.rootView = view;
      inflater.inflate(2130903415, this.contentContainer);
      PermissionPageItem[] items = this.permissionItems;
      ViewGroup listContainer = (ViewGroup)this.rootView.findViewById(2131493856);
      // Starts from an empty container, so only the rows built below remain.
      listContainer.removeAllViews();
      int count = items.length;

      for(int index = 0; index < count; ++index) {
         PermissionPageItem item = items[index];
         Context context = listContainer.getContext();
         // With attachToRoot false, the row is returned unattached and is configured before
         // addView.
         ViewGroup itemView = (ViewGroup)LayoutInflater.from(context).inflate(2130903277, listContainer, false);
         itemView.setId(item.id);
         // This fragment is only the first listener. All five ids are bound again below, which
         // replaces it on every row.
         itemView.setOnClickListener(this);
         ((StylingImageView)itemView.findViewById(2131493018)).setImageResource(item.iconRes);
         ((StylingTextView)itemView.findViewById(2131493277)).setText(item.titleRes);
         listContainer.addView(itemView);
      }

      // Must come after the loop, because the rows are found by the ids assigned there.
      this.bindClick(2131492899, new DefaultActionClickListener(this));
      this.bindPermission(2131492900, 2131296875, PermissionType.GEOLOCATION);
      this.bindPermission(2131492901, 2131296876, PermissionType.NOTIFICATIONS);
      this.bindPermission(2131492902, 2131296877, PermissionType.VIDEO_CAPTURE);
      this.bindPermission(2131492903, 2131296878, PermissionType.AUDIO_CAPTURE);
      return this.rootView;
   }
}
