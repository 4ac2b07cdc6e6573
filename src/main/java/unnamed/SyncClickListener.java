/*
 * Bound to the sync row; a click posts a navigation event that opens TurboSettingsFragment with
 * the owner's CompressionStats.
 */
package unnamed;

import android.view.View;

final class SyncClickListener implements View.OnClickListener {
    final PermissionSettingsFragment owner;

    SyncClickListener(PermissionSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        EventBus.post(

                FragmentNavigation.forFragmentTransit(
                        new TurboSettingsFragment(owner.settings), 4099));
    }
}
