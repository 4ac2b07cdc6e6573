/*
 * Builds a login dialog with username and password fields and a remember checkbox. All three ways
 * out reach the callback: the positive button submits the field texts, while the negative button
 * and a system cancel report onCancel. Touching outside does not cancel it. hideCheckbox is read
 * only in createDialog, so it takes effect only if set before that call.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.app.Dialog;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.opera.android.custom_views.CheckBox;

public final class CredentialsDialog implements DialogFactory {
    private final String headerText;
    private final String messageText;
    public final Dialog dialog;
    private final String username;
    private final String password;
    final CredentialsCallback callback;
    public boolean hideCheckbox;

    /**
     * username and password must be non-null, since createDialog calls isEmpty on them.
     */
    public CredentialsDialog(String headerText, String messageText, String username, String password, CredentialsCallback callback) {
        this.dialog = null;
        this.headerText = headerText;
        this.messageText = messageText;
        this.username = username;
        this.password = password;
        this.callback = callback;
        this.hideCheckbox = false;
    }

    @Override
    public final void onCancel() {
        this.callback.onCancel();
    }

    @Override
    public final void onDialogResult(ManagedDialog managedDialog, String reason) {
        this.onCancel();
    }

    @Override
    public final ManagedDialog createDialog(BaseActivity activity) {
        ViewGroup content = (ViewGroup)((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903097, null);
        CustomDialog customDialog = new CustomDialog(activity);
        setLabelText(content, 2131493155, this.headerText);
        setLabelText(content, 2131493156, this.messageText);
        CheckBox rememberBox = (CheckBox)content.findViewById(2131493159);
        customDialog.setContent(content);
        customDialog.setTitle(2131296489);
        // A back press arrives here; the negative button has its own listener that also reports
        // onCancel.
        customDialog.setOnCancelListener(new CredentialsCancelListener(this));
        customDialog.setCanceledOnTouchOutside(false);
        // A hidden checkbox is also unchecked, so the remember flag reaches the callback as false.
        if (this.hideCheckbox) {
            rememberBox.setChecked(false);
            rememberBox.setVisibility(View.GONE);
        }

        EditText usernameField = (EditText)content.findViewById(2131493157);
        EditText passwordField = (EditText)content.findViewById(2131493158);
        passwordField.setTypeface(Typeface.DEFAULT);
        customDialog.setPositiveButtonRes(2131296778, new CredentialsOkListener(this, usernameField, passwordField, rememberBox));
        customDialog.setNegativeButtonRes(2131296474, new CredentialsDismissListener(this));
        // Fields are prefilled only when both values are non-empty; a saved username with an empty
        // password leaves both fields blank and the checkbox unchanged.
        if (!this.username.isEmpty() && !this.password.isEmpty()) {
            usernameField.setText(this.username);
            passwordField.setText(this.password);
            rememberBox.setChecked(!this.hideCheckbox);
        }

        customDialog.hideFooter = false;

        return customDialog;
    }

    private static void setLabelText(ViewGroup content, int viewId, String text) {
        ((TextView)content.findViewById(viewId)).setText(text);
    }
}
