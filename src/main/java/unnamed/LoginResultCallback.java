/*
 * Handles the login response for an account. The status is always recorded as the account's error.
 * Only status 0 stores the credentials, persists the account and announces the login, and the
 * listener always receives the success flag.
 */
package unnamed;

import com.opera.android.oauth2.LoginResult;
import com.opera.android.oauth2.OAuth2Account;

import org.chromium.base.Callback;

public final class LoginResultCallback extends Callback {
    final OAuth2Account account;
    private final AuthListener callback;

    @Override
    public final void onResult(Object obj) {
        LoginResult loginResult = (LoginResult) obj;
        // This runs on success too, so the account's error is set to whatever errorFromStatus maps
        // status 0 to.
        OAuth2Account.setError(this.account, OAuth2Account.errorFromStatus(loginResult.status));
        boolean success = loginResult.status == 0;
        if (success) {
            OAuth2Account.setCredentials(this.account, loginResult.credentials);
            // Persisting happens after setCredentials, so the saved account already holds the new
            // credentials.
            OAuth2Account.persist(this.account);
            OAuth2Account.notifyLoggedIn(this.account);
        }
        this.callback.onResult(success);
    }

    public LoginResultCallback(OAuth2Account oAuth2Account, AuthListener authListener) {
        this.account = oAuth2Account;
        this.callback = authListener;
    }
}
