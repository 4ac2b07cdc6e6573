/*
 * Negative-button handler for the clear-data dialog: it logs a set_clear_data analytics event with
 * action cancel and then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class ClearDataCancelListener implements DialogInterface.OnClickListener {
    final PermissionSettingsFragment owner;

    ClearDataCancelListener(PermissionSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The values are fixed at no because cancelling clears nothing, whatever the checkboxes
        // show.
        AppServices.getAnalytics().onCustomEvent(
                AnalyticsEvent.create("set_clear_data")
                        .put("action", "cancel")
                        .put("data", "no")
                        .put("history", "no")
                        .put("pw", "no")
                        .build());
        dialogInterface.dismiss();
    }
}
