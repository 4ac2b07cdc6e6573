/*
 * Bound to the page_permissions row in setupViews; a click posts a bus navigation event that opens
 * a new PermissionsPageFragment.
 */
package unnamed;

import android.view.View;

final class ManageDataClickListener implements View.OnClickListener {
    final PermissionSettingsFragment owner;

    ManageDataClickListener(PermissionSettingsFragment thiz) {
        owner = thiz;
    }

    @Override
    public final void onClick(View view) {
        EventBus.post(
                FragmentNavigation.forFragmentTransit(
                        new PermissionsPageFragment(), 4099));
    }
}
