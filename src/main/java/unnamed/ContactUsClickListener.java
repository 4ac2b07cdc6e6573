/*
 * Logs the click through trackEventClick, where the contact_us id maps to type faq. It then opens
 * the support SDK's help activity with its contact button hidden and a single label filter.
 */
package unnamed;

import android.view.View;

import com.zendesk.sdk.support.SupportActivity;

final class ContactUsClickListener implements View.OnClickListener {
    final PermissionSettingsFragment owner;

    ContactUsClickListener(PermissionSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        PermissionSettingsFragment.trackEventClick(view);
        android.app.Activity activity = owner.getActivity();

        new SupportActivity.Builder()
                .showContactUsButton(false)
                .withLabelNames("opera-for-android")
                .show(activity);
    }
}
