package unnamed;

import com.opera.android.browser.passwordmanager.PasswordManagerDialogRequest;

/**
 * The remember password dialog's answer: Save remembers the password, Never doesn't; cancelling
 * the dialog cancels the native request.
 */
public class RememberPasswordListener implements HangDialogListener {
    private final PasswordManagerDialogRequest request;

    public RememberPasswordListener(PasswordManagerDialogRequest request) {
        this.request = request;
    }

    @Override
    public void onHangDialogResult(int choice) {
        long handle = PasswordManagerDialogRequest.getHandle(request);
        if (choice == HangDialogBase.NO_CHOICE) {
            PasswordManagerDialogRequest.cancel(request, handle);
        } else {
            PasswordManagerDialogRequest.onResult(request, handle, choice == HangDialogChoice.WAIT);
        }
    }
}
