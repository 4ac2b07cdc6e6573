/*
 * Otto subscriber that a PermissionListFragment registers while its view exists. On each
 * PermissionChangedEvent it runs the adapter's current query again, so the list is rebuilt from
 * fresh data.
 */
package unnamed;

import com.squareup.otto.Subscribe;

final class PermissionEventSubscriber {
   final PermissionListFragment owner;

   private PermissionEventSubscriber(PermissionListFragment owner) {
      this.owner = owner;
   }

   /**
    * The byte argument only selects this constructor; its value is ignored.
    */
   PermissionEventSubscriber(PermissionListFragment owner, byte unused) {
      this(owner);
   }

   // Re-applies the current filter so the list reflects the changed permissions.
   @Subscribe
   public final void onPermissionChanged(PermissionChangedEvent event) {
      PermissionAdapter permissionAdapter = this.owner.adapter;
      permissionAdapter.setFilter(permissionAdapter.query);
   }
}
