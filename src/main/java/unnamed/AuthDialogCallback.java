/*
 * Relays the user's answer from the credentials dialog to the owning AuthDialogImpl: a submit
 * passes the username, password and remember flag to Accept, and a cancel calls Cancel.
 */
package unnamed;

final class AuthDialogCallback
implements CredentialsCallback {
    final AuthDialogImpl dialog;
    final ResourceDispatcherDelegate outer;

    AuthDialogCallback(AuthDialogImpl authDialogImpl, ResourceDispatcherDelegate resourceDispatcherDelegate) {
        this.dialog = authDialogImpl;
        this.outer = resourceDispatcherDelegate;
    }

    @Override
    public final void onSubmit(String username, String password, boolean remember) {
        this.dialog.Accept(username, password, remember);
    }

    @Override
    public final void onCancel() {
        this.dialog.Cancel();
    }
}
