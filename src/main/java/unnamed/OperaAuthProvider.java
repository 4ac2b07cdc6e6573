/*
 * Base for the Opera account provider, always with providerId 1. It adds password sign-in,
 * cancellation and last-error reporting. checkAccount fetches a token and then the profile.
 * loginInProgress stops a second check from starting until logOut clears it.
 */
package unnamed;

import com.opera.android.oauth2.OperaAccessTokenProvider;

public abstract class OperaAuthProvider extends AuthProvider {
    protected boolean loginInProgress;
    final OperaAccessTokenProvider tokenProvider;

    public OperaAuthProvider(AccountPreferences preferences, OperaAccessTokenProvider tokenProvider) {
        super(1, preferences);
        this.tokenProvider = tokenProvider;
    }

    /**
     * Starts from a default id that NETWORK_ERROR, SERVICE_ERROR and any other unlisted case keep.
     * sign_up chooses between two ids for USER_DOES_NOT_EXIST and INVALID_USERNAME_FORMAT.
     */
    public static int errorMessageId(AuthError error, boolean sign_up) {
        int resId = 2131296775;
        switch (error) {
            case USER_DOES_NOT_EXIST:
                resId = sign_up ? 2131296969 : 2131296970;
                break;
            case INCORRECT_CREDENTIALS:
                resId = 2131296761;
                break;
            case INVALID_USERNAME_FORMAT:
                resId = sign_up ? 2131296758 : 2131296759;
                break;
            case USER_EXISTS:
                resId = 2131296968;
                break;
            case INVALID_PASSWORD_FORMAT:
                resId = 2131296774;
                break;
        }
        return resId;
    }

    public abstract void signIn(String password, String email, AuthListener listener);

    public abstract void cancelLogin();

    @Override
    public void logOut(AuthListener listener) {
        // Cleared before the base logout so a later checkAccount can fetch again.
        this.loginInProgress = false;
        super.logOut(listener);
    }

    @Override
    public final void checkAccount(AuthListener listener) {
        // With no token provider or a login in progress, nothing is requested and the listener is
        // never called.
        if (this.tokenProvider != null && !this.loginInProgress) {
            this.tokenProvider.requestToken(new TokenFetchCallback(this, listener));
        }
    }

    public abstract AuthError getLastError();

}
