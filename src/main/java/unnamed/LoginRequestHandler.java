package unnamed;

import com.opera.android.oauth2.OAuth2Account;

/**
 * Turns an auth result into a login call. Every failure is recorded on the account and reported to
 * the callback as false; the answer to a cancelled sign-in is dropped.
 */
public final class LoginRequestHandler implements AuthResultListener {
    final String scope;
    final OAuth2Account account;
    final AuthListener callback;

    public LoginRequestHandler(OAuth2Account account, String scope, AuthListener callback) {
        this.account = account;
        this.scope = scope;
        this.callback = callback;
    }

    @Override
    public final void onAuthResult(AuthResult authResult) {
        if (!OAuth2Account.isPending(this.account, this)) {
            return;
        }
        switch (authResult.errorCode) {
            // Only -1 leads to a login; every other code counts as a service error.
            case -1:
                OAuth2Account.login(this.account, OAuth2Account.getLoginService(this.account), this.scope, authResult.token, new LoginResultCallback(this.account, this.callback));
                return;
            default:
                OAuth2Account.setError(this.account, AuthError.SERVICE_ERROR);
                this.callback.onResult(false);
                return;
        }
    }

    @Override
    public final void onAuthCancelled() {
        if (!OAuth2Account.isPending(this.account, this)) {
            return;
        }
        // Cancellation is recorded as a network error, not a service error.
        OAuth2Account.setError(this.account, AuthError.NETWORK_ERROR);
        this.callback.onResult(false);
    }
}
