/*
 * Builds the clear-history confirmation as a CustomDialog. One ClearConfirmListener is shared by
 * both buttons, so the button id it receives decides whether history is cleared.
 */
package unnamed;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public final class ClearHistoryDialog extends DialogFragment {
    /**
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public ClearHistoryDialog() {
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        ClearConfirmListener listener = new ClearConfirmListener(this);
        CustomDialog dialog = new CustomDialog(getActivity());
        dialog.setMessageRes(2131296553);
        dialog.setPositiveButtonRes(2131296397, listener);
        dialog.setNegativeButtonRes(2131296474, listener);
        return dialog;
    }
}
