/*
 * Filters the permission list as the user types or submits in the search view. Both paths set the
 * adapter's filter to the query and then expand every group again.
 */
package unnamed;

import android.widget.ExpandableListView;

final class PermissionQueryListener implements android.support.v7.widget.SearchView.OnQueryTextListener {
   final PermissionListFragment owner;
   final ExpandableListView listView;

   PermissionQueryListener(PermissionListFragment owner, ExpandableListView listView) {
      this.owner = owner;
      this.listView = listView;
   }

   @Override
   public final boolean onQueryTextChange(String query) {
      return this.applyQuery(query);
   }

   @Override
   public final boolean onQueryTextSubmit(String query) {
      return this.applyQuery(query);
   }

   private boolean applyQuery(String query) {
      this.owner.adapter.setFilter(query);
      this.owner.expandAllGroups(this.listView);
      // True tells the search view that the listener handled the event.
      return true;
   }
}
