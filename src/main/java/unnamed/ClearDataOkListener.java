/*
 * Positive-button handler of the clear-data dialog. It reads three checkboxes from the dialog and
 * posts one bus event for each ticked category. If anything was ticked it shows a success toast.
 * It then logs the choices to analytics and dismisses the dialog.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.opera.android.custom_views.CheckBox;

final class ClearDataOkListener implements DialogInterface.OnClickListener {
    final PermissionSettingsFragment owner;
    final CustomDialog dialog;
    final Context context;

    ClearDataOkListener(PermissionSettingsFragment owner, CustomDialog dialog, Context context) {
        this.owner = owner;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The checkboxes are read from the dialog passed at construction, not from
        // dialogInterface; each id must be present in the inflated layout, or findViewById gives
        // null and the isChecked call throws.
        boolean passwords = ((CheckBox) dialog.findViewById(R.id.passwords_checkbox)).isChecked();
        boolean history = ((CheckBox) dialog.findViewById(R.id.history_checkbox)).isChecked();
        boolean saved_pages = ((CheckBox) dialog.findViewById(R.id.saved_pages_checkbox)).isChecked();
        if (passwords) {
            EventBus.post(new ClearPasswordsEvent());
        }
        if (history) {
            EventBus.post(new ClearHistoryEvent());
        }
        // Clearing saved pages also flushes PermissionStores and clears web storage, in addition
        // to posting ClearDataEvent.
        if (saved_pages) {
            EventBus.post(new ClearDataEvent());
            PermissionStores.flush();
            AppInfo.clearWebStorage();
        }
        // With nothing ticked no toast appears, but the analytics event below is still sent, with
        // every answer no.
        if (passwords || history || saved_pages) {
            Toast.makeText(context, R.string.clear_success, Toast.LENGTH_SHORT).show();
        }
        // The data key carries the saved-pages box, so ticking only history logs data=no,
        // history=yes, pw=no.
        String savedPagesAnswer = saved_pages ? "yes" : "no";
        String historyAnswer = history ? "yes" : "no";
        String passwordsAnswer = passwords ? "yes" : "no";
        AppServices.getAnalytics().onCustomEvent(
                AnalyticsEvent.create("set_clear_data")
                        .put("action", "ok")
                        .put("data", savedPagesAnswer)
                        .put("history", historyAnswer)
                        .put("pw", passwordsAnswer)
                        .build());
        dialogInterface.dismiss();
    }
}
