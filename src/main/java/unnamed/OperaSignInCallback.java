/*
 * Handles the server's reply to a social login from FacebookLoginCallback or GoogleLoginCallback.
 * Its email field holds the provider name those callbacks pass in. A reply that needs confirmation
 * goes to the sign-up confirm step. An error code of -1 with a token is handed to
 * AuthResultHandler as an Opera sign-in. Any other code ends the flow with a dialog showing the
 * server message when there is one. A cancelled request ends the flow with a fixed message.
 */
package unnamed;

import android.text.TextUtils;

final class OperaSignInCallback implements AuthResultListener {
    final String email;
    final LoginSession session;

    @Override
    public final void onAuthResult(AuthResult authResult) {
        // Checked before the error code, so a confirmation reply never reaches the success or
        // error branches.
        if (authResult.confirmationRequired) {
            this.session.host.onSignInStarted();
            // Passes the stored provider name together with the token, full name and email from
            // the reply.
            SignUpFragment.newInstance("confirm", this.email, authResult.token, authResult.fullName, authResult.email);
            return;
        }
        switch (authResult.errorCode) {
            // -1 is the success code. Success also needs a non-empty token; without one, the
            // method returns without calling the host.
            case -1:
                if (!TextUtils.isEmpty(authResult.token)) {
                    AppInfo.logEvent("sign_in", "success", this.email, null);
                    // The bridge carries the session and its activity, and the result is submitted
                    // as an OPERA account.
                    AuthResultHandler handler = new AuthResultHandler(AppServices.getAccountManager());
                    LoginSession loginSession = this.session;
                    SignInHandlerBridge bridge = new SignInHandlerBridge(loginSession, loginSession.getActivity(), AccountType.OPERA);
                    handler.submit(authResult, bridge);
                    return;
                }
                return;
            default:
                // A server-supplied message is shown as given; otherwise the dialog keeps its
                // default text.
                if (!TextUtils.isEmpty(authResult.errorMessage)) {
                    String errorMessage = authResult.errorMessage;
                    this.session.host.onSignInCancelled();
                    ConfirmDialogFragment dialog = new ConfirmDialogFragment(this.session.getActivity());
                    dialog.message = errorMessage;
                    dialog.show();
                } else {
                    this.session.host.onSignInCancelled();
                    new ConfirmDialogFragment(this.session.getActivity()).show();
                }
                // Logged after the dialog, and for both branches, with the numeric error code
                // appended.
                AppInfo.logError(this.email, "request error:" + String.valueOf(authResult.errorCode));
                return;
        }
    }

    @Override
    public final void onAuthCancelled() {
        AppInfo.logError(this.email, "request error");
        this.session.host.onSignInCancelled();
        new ConfirmDialogFragment(this.session.getActivity()).setMessageRes(2131296775).show();
    }

    OperaSignInCallback(LoginSession session, String email) {
        this.session = session;
        this.email = email;
    }
}
