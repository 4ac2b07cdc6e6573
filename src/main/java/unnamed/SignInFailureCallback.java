/*
 * Shows the failure dialog with notDelayed false, whatever result the logout reports.
 */
package unnamed;

final class SignInFailureCallback extends AuthListener {
    final SignInHandler handler;

    SignInFailureCallback(SignInHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(boolean unused) {
        handler.showResultDialog(false, false);
    }
}
