/*
 * Keeps a dialog's positive button enabled only while its text field is non-empty, rechecking on
 * every text change; the before and after hooks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class InputValidationWatcher implements TextWatcher {
    final BaseBrowserActivity host;
    final CustomDialog dialog;

    InputValidationWatcher(BaseBrowserActivity host, CustomDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // For example, deleting the last character leaves an empty string and disables the button.
        dialog.setPositiveEnabled(!TextUtils.isEmpty(s.toString()));
    }

    @Override
    public final void afterTextChanged(Editable s) {}
}
