/*
 * Bound to the get_help row by setupFeedbackButton; a click posts a bus navigation event that
 * opens a new NewsfeedSettingsFragment.
 */
package unnamed;

import android.view.View;

final class FeedbackClickListener implements View.OnClickListener {
    final PermissionSettingsFragment owner;

    FeedbackClickListener(PermissionSettingsFragment this0) {
        owner = this0;
    }

    @Override
    public final void onClick(View view) {
        EventBus.post(

                FragmentNavigation.forFragmentTransit(
                        new NewsfeedSettingsFragment(), 4099));
    }
}
