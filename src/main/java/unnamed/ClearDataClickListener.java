/*
 * Opens the clear-private-data confirmation dialog when its view is clicked. It inflates the
 * checkbox layout into a CustomDialog, wires ClearDataOkListener to yes and
 * ClearDataCancelListener to no, and shows the dialog.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.opera.android.utilities.DisplayUtil;

final class ClearDataClickListener implements View.OnClickListener {
    final PermissionSettingsFragment owner;

    ClearDataClickListener(PermissionSettingsFragment parent) {
        this.owner = parent;
    }

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        CustomDialog customDialog = new CustomDialog(context);
        customDialog.setTitle(R.string.page_clear_private_data);
        customDialog.setContent(layoutInflater.inflate(R.layout.clear_data_dialog, null));
        customDialog.removeContentPadding();
        // The OK listener receives the dialog itself so that, on click, it can read the checkboxes
        // from the inflated content.
        customDialog.setPositiveButtonRes(R.string.yes_button,
                new ClearDataOkListener(owner, customDialog, context));
        customDialog.setNegativeButtonRes(R.string.no_button,
                new ClearDataCancelListener(owner));
        customDialog.show();
        // The dialog is handed to the owning fragment's attachDialogListener only on tablet-sized
        // displays; on other displays this step is skipped.
        if (DisplayUtil.isTabletSized()) {
            this.owner.attachDialogListener(customDialog);
        }
    }
}
