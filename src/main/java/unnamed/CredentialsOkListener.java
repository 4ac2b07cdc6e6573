/*
 * Positive-button handler for CredentialsDialog. It holds the field and checkbox views created in
 * createDialog, reads their current text and checked state at click time, passes them to the
 * callback's onSubmit and then dismisses the dialog; dismissing does not invoke the cancel
 * listener, so onCancel is not also reported.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.opera.android.custom_views.CheckBox;

final class CredentialsOkListener implements DialogInterface.OnClickListener {
    final CredentialsDialog owner;
    final EditText usernameField;
    final EditText passwordField;
    final CheckBox rememberBox;

    CredentialsOkListener(CredentialsDialog owner, EditText usernameField, EditText passwordField, CheckBox rememberBox) {
        this.owner = owner;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
        this.rememberBox = rememberBox;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String username = this.usernameField.getText().toString();
        String password = this.passwordField.getText().toString();
        this.owner.callback.onSubmit(username, password, this.rememberBox.isChecked());
        dialog.dismiss();
    }
}
