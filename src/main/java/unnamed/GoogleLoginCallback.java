/*
 * Receives Google token-fetch outcomes for one LoginSession. A token is sent to the social-login
 * endpoint with OperaSignInCallback handling the reply. A missing token, a failed auth or a
 * recoverable error each end the flow and show the failure dialog. onFinished logs a cancel and
 * ends the flow with no dialog.
 */
package unnamed;

final class GoogleLoginCallback implements TokenFetchListener {
    final LoginSession session;

    @Override
    public final void onToken(String token) {
        // The second argument is stored as OperaSignInCallback's email field, so it reads "google"
        // there.
        AuthClient operaAPIClient = new AuthClient(new OperaSignInCallback(this.session, "google"));
        operaAPIClient.service.socialLogin("google", token).enqueue(operaAPIClient.loginCallback);
    }

    @Override
    public final void onNoToken() {
        AppInfo.logError("google", "provider error");
        this.session.host.onSignInCancelled();
        new ConfirmDialogFragment(this.session.getActivity()).show();
    }

    @Override
    public final void onAuthFailed() {
        // Logged as "no account", unlike the two "provider error" cases; all three show the same
        // dialog.
        AppInfo.logError("google", "no account");
        this.session.host.onSignInCancelled();
        new ConfirmDialogFragment(this.session.getActivity()).show();
    }

    @Override
    public final void onRecoverableError() {
        AppInfo.logError("google", "provider error");
        this.session.host.onSignInCancelled();
        new ConfirmDialogFragment(this.session.getActivity()).show();
    }

    @Override
    public final void onFinished() {
        AppInfo.logEvent("sign_in_cancel", null, "google", null);
        this.session.host.onSignInCancelled();
    }

    GoogleLoginCallback(LoginSession loginSession) {
        this.session = loginSession;
    }
}
