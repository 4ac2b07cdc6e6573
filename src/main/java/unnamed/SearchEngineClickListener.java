/*
 * Bound to the country_choice row in setupViews; a click posts a navigation event that opens
 * FeedCountryFragment with the app settings.
 */
package unnamed;

import android.view.View;

final class SearchEngineClickListener implements View.OnClickListener {
    final PermissionSettingsFragment owner;

    SearchEngineClickListener(PermissionSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        EventBus.post(

                FragmentNavigation.forFragmentTransit(
                        new FeedCountryFragment(AppServices.getSettings()), 4099));
    }
}
