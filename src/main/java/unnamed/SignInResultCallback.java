/*
 * Handles a deferred result for providers other than Twitter. A failure for AccountType.OPERA is
 * logged out first, and SignInFailureCallback then shows its dialog.
 */
package unnamed;

final class SignInResultCallback extends AuthListener {
    final SignInHandler handler;

    SignInResultCallback(SignInHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(boolean success) {
        if (!success && handler.provider == AccountType.OPERA) {
            // A failed Opera session is logged out before showing the failure
            AppServices.getAccountManager().logOutProvider(
                    handler.session, new SignInFailureCallback(handler));
        } else {
            handler.showResultDialog(success, false);
        }
        // Posted at once in both branches, without waiting for the logout to finish.
        EventBus.post(new BooleanHolder(success));
    }
}
