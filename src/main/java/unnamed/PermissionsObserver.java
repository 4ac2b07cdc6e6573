/*
 * Event-bus subscriber that, on any site permission change, empties the fragment's adapter and
 * refills it from the store for the adapter's own origin, without checking which origin the event
 * concerns.
 */
package unnamed;

import com.squareup.otto.Subscribe;

final class PermissionsObserver {
    final PermissionsFragment fragment;

    private PermissionsObserver(PermissionsFragment permissionsFragment) {
        this.fragment = permissionsFragment;
    }

    PermissionsObserver(PermissionsFragment permissionsFragment, byte b) {
        this(permissionsFragment);
    }

    @Subscribe
    public final void onSitePermissionChanged(PermissionChangedEvent permissionChangedEvent) {
        PermissionListAdapter adapter = this.fragment.adapter;
        adapter.clear();
        adapter.addAll(PermissionListAdapter.loadPermissions(adapter.origin));
    }
}
