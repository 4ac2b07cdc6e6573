package unnamed;

import android.view.View;

final class OperaDataClickListener implements View.OnClickListener {
    final PermissionSettingsFragment owner;

    OperaDataClickListener(PermissionSettingsFragment this0) {
        owner = this0;
    }

    /**
     * Bound to the data description button in setupViews; it opens AboutSettingsFragment.
     */
    @Override
    public final void onClick(View view) {
        EventBus.post(

                FragmentNavigation.forFragmentTransit(
                        new AboutSettingsFragment(), 4099));
    }
}
