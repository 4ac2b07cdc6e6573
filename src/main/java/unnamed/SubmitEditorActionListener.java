/*
 * Lets the enter key in a dialog's text field act as the positive button, calling the given click
 * listener with BUTTON_POSITIVE when the field holds text.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

final class SubmitEditorActionListener implements TextView.OnEditorActionListener {
    final BaseBrowserActivity host;

    final EditText input;
    final DialogInterface.OnClickListener listener;
    final CustomDialog dialog;

    SubmitEditorActionListener(BaseBrowserActivity host, EditText input,
            DialogInterface.OnClickListener onNewFolderSelected, CustomDialog dialog) {
        this.host = host;
        this.input = input;
        listener = onNewFolderSelected;
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (AppInfo.isEnterAction(actionId, event)) {
            if (!TextUtils.isEmpty(input.getText())) {
                listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
            // Any enter action is consumed, even on empty input where nothing is submitted; other
            // actions return false so default handling runs.
            return true;
        }
        return false;
    }
}
