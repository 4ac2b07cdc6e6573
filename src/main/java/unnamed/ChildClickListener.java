/*
 * Handles a tap on a child row of the permission list. It takes the row's text from the owner's
 * adapter as an origin and posts navigation to a PermissionsFragment for that origin on the
 * EventBus.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

final class ChildClickListener implements ExpandableListView.OnChildClickListener {
   final PermissionListFragment owner;

   ChildClickListener(PermissionListFragment owner) {
      this.owner = owner;
   }

   @Override
   public final boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
      PermissionAdapter permissionAdapter = this.owner.adapter;
      String origin = permissionAdapter.getChildText(groupPosition, childPosition);
      PermissionsFragment fragment = new PermissionsFragment(origin);
      FragmentNavigation navigation = FragmentNavigation.forFragmentTransit(fragment, 4099);
      EventBus.post(navigation);
      // Returning true tells the list view that the click was handled.
      return true;
   }
}
