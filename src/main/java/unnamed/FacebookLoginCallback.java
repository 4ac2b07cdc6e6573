package unnamed;

final class FacebookLoginCallback implements amg {
    final LoginSession session;

    /**
     * Exchanges the received token with the sign-in service under the facebook label;
     * OperaSignInCallback handles the reply.
     */
    @Override
    public final void a(Object loginResult) {
        String token = ((bif) loginResult).a.d;
        AuthClient operaAPIClient = new AuthClient(new OperaSignInCallback(this.session, "facebook"));
        operaAPIClient.service.login("facebook", token).enqueue(operaAPIClient.loginCallback);
    }

    /**
     * Error path ends the flow and shows a dialog; cancellation below ends it without one.
     */
    @Override
    public final void b() {
        AppInfo.logError("facebook", "provider error");
        this.session.host.onSignInCancelled();
        new ConfirmDialogFragment(this.session.getActivity()).show();
    }

    @Override
    public final void a() {
        AppInfo.logEvent("sign_in_cancel", null, "facebook", null);
        this.session.host.onSignInCancelled();
    }

    FacebookLoginCallback(LoginSession loginSession) {
        this.session = loginSession;
    }
}
