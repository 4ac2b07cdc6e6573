/*
 * Confirmation dialog that holds a Runnable and an int, both set only through newInstance.
 * onCreateDialog builds a CustomDialog with a positive and a negative button that share one
 * OpenInNewTabsClickListener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public final class OpenInNewTabsDialogFragment extends BaseDialogFragment {
    private int messageResId;
    Runnable onConfirm;

    static OpenInNewTabsDialogFragment newInstance(Runnable runnable, int i) {
        OpenInNewTabsDialogFragment confirmDialogFragment2 = new OpenInNewTabsDialogFragment();
        confirmDialogFragment2.onConfirm = runnable;
        // Although the field is named as a resource id, the int is used only as a format argument
        // for the message string.
        confirmDialogFragment2.messageResId = i;
        return confirmDialogFragment2;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        OpenInNewTabsClickListener confirmClickListener = new OpenInNewTabsClickListener(this);
        Context activity = getActivity();
        CustomDialog customDialog = new CustomDialog(activity);
        // The stored int is passed as the single format argument to this string resource.
        customDialog.setMessage(activity.getResources().getString(2131296787, new Object[]{Integer.valueOf(this.messageResId)}));
        customDialog.setPositiveButtonRes(2131296391, confirmClickListener);
        customDialog.setNegativeButtonRes(2131296474, confirmClickListener);
        return customDialog;
    }
}
