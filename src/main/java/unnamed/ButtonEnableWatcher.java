/*
 * Keeps the rename dialog's positive button enabled only while the title and URL fields both hold
 * text. One instance is added to both fields, so an edit in either one checks both.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

final class ButtonEnableWatcher implements TextWatcher {

    final CustomDialog dialog;
    final EditText titleInput;
    final EditText urlInput;

    ButtonEnableWatcher(CustomDialog dialog, EditText titleInput, EditText urlInput) {
        this.dialog = dialog;
        this.titleInput = titleInput;
        this.urlInput = urlInput;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Reads both fields rather than the edited text s, so clearing either field disables the
        // button.
        boolean enabled = (TextUtils.isEmpty(this.titleInput.getText()) || TextUtils.isEmpty(this.urlInput.getText())) ? false : true;
        this.dialog.setPositiveEnabled(enabled);
    }
}
