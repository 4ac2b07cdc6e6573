/*
 * Receives the Facebook SDK login result for one LoginSession. On success, the Facebook token is
 * sent to the social-login endpoint, and OperaSignInCallback handles the reply. An error ends the
 * flow and shows the failure dialog; a cancel only logs and ends the flow.
 */
package unnamed;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

final class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    final LoginSession session;

    @Override
    public final void onSuccess(LoginResult loginResult) {
        String token = loginResult.getAccessToken().getToken();
        // The second argument is stored as OperaSignInCallback's email field, so logs and the
        // confirm step see "facebook" there.
        AuthClient operaAPIClient = new AuthClient(new OperaSignInCallback(this.session, "facebook"));
        operaAPIClient.service.socialLogin("facebook", token).enqueue(operaAPIClient.loginCallback);
    }

    @Override
    public final void onError(FacebookException error) {
        AppInfo.logError("facebook", "provider error");
        // The host must be told first, so loginFlow is cleared and observers get onSignOut before
        // the dialog opens.
        this.session.host.onSignInCancelled();
        new ConfirmDialogFragment(this.session.getActivity()).show();
    }

    @Override
    public final void onCancel() {
        AppInfo.logEvent("sign_in_cancel", null, "facebook", null);
        this.session.host.onSignInCancelled();
    }

    FacebookLoginCallback(LoginSession loginSession) {
        this.session = loginSession;
    }
}
