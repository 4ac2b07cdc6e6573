package unnamed;

import com.opera.android.browser.passwordmanager.PasswordManagerDialogRequest;

/**
 * The replace password dialog's answer: Yes replaces the saved password, No keeps it; cancelling
 * the dialog cancels the native request. The request reads the answer as the remember dialog does.
 */
public final class ReplacePasswordListener extends RememberPasswordListener {
    public ReplacePasswordListener(PasswordManagerDialogRequest request) {
        super(request);
    }
}
