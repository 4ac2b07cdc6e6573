package unnamed;

import com.opera.android.browser.passwordmanager.PasswordManagerDialogRequest;

/**
 * The replace password dialog's answer: Yes replaces the saved password, No keeps it; cancelling
 * the dialog cancels the native request.
 */
public final class ReplacePasswordListener implements HangDialogListener {
    private final PasswordManagerDialogRequest request;

    public ReplacePasswordListener(PasswordManagerDialogRequest request) {
        this.request = request;
    }

    @Override
    public final void onHangDialogResult(int choice) {
        long handle = PasswordManagerDialogRequest.getHandle(request);
        if (choice == HangDialogBase.NO_CHOICE) {
            PasswordManagerDialogRequest.cancel(request, handle);
        } else {
            PasswordManagerDialogRequest.onResult(request, handle, choice == HangDialogChoice.WAIT);
        }
    }
}
