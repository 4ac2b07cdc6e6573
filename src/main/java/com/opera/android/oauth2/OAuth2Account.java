package com.opera.android.oauth2;

import java.util.Collections;
import java.util.List;

import org.chromium.base.Callback;

import unnamed.AccountPreferences;
import unnamed.AuthClient;
import unnamed.AuthError;
import unnamed.AuthListener;
import unnamed.LoginRequestHandler;
import unnamed.LoginResultCallback;
import unnamed.OperaAuthProvider;
import unnamed.UploadTask;

/**
 * The Opera account. A password sign-in goes to the account service, whose token the native
 * account service turns into an OAuth2 login; the credentials it answers are kept in preferences.
 */
public final class OAuth2Account extends OperaAuthProvider {
    private static final String SCOPE = "newsfeed_auth";

    public long nativeHandle;
    private AuthError lastError;
    private String credentials;
    /** The sign-in whose answer is awaited; cancelLogin drops it, and its answer then goes nowhere. */
    private LoginRequestHandler pendingLogin;

    public OAuth2Account(AccountPreferences preferences, OperaAccessTokenProvider tokenProvider) {
        super(preferences, tokenProvider);
        nativeHandle = nativeInit();
    }

    @Override
    public void signIn(String password, String email, AuthListener listener) {
        loginInProgress = true;
        lastError = null;
        pendingLogin = new LoginRequestHandler(this, SCOPE, listener);
        AuthClient client = new AuthClient(pendingLogin);
        client.service.login(email, password).enqueue(client.loginCallback);
    }

    @Override
    public void cancelLogin() {
        loginInProgress = false;
        pendingLogin = null;
        if (nativeHandle != 0) {
            nativeCancelLogin(nativeHandle);
        }
    }

    @Override
    public AuthError getLastError() {
        return lastError;
    }

    @Override
    public List<UploadTask> getAccounts() {
        return Collections.emptyList();
    }

    @Override
    public void logOut(AuthListener listener) {
        credentials = null;
        if (nativeHandle != 0) {
            nativeLogout(nativeHandle);
        }
        super.logOut(listener);
    }

    public static void setError(OAuth2Account account, AuthError error) {
        account.lastError = error;
        if (error != null) {
            account.loginInProgress = false;
        }
    }

    public static AuthError errorFromStatus(int status) {
        switch (status) {
            case LoginResult.STATUS_OK:
                return null;
            case LoginResult.STATUS_NETWORK_ERROR:
                return AuthError.NETWORK_ERROR;
            case LoginResult.STATUS_AUTH_ERROR:
                return AuthError.INCORRECT_CREDENTIALS;
            default:
                return AuthError.SERVICE_ERROR;
        }
    }

    public static void setCredentials(OAuth2Account account, String credentials) {
        account.credentials = credentials;
    }

    /** Stores the signed-in state and the account name (the credentials' user) in preferences. */
    public static void persist(OAuth2Account account) {
        account.setAccountName(account.credentials);
        account.setSignedInTime(true);
    }

    /** Ends the login and runs the account checks, which wake whoever waits in whenReady. */
    public static void notifyLoggedIn(OAuth2Account account) {
        account.loginInProgress = false;
        account.startChecks();
    }

    public static boolean isPending(OAuth2Account account, LoginRequestHandler login) {
        return account.pendingLogin == login;
    }

    public static long getLoginService(OAuth2Account account) {
        return account.nativeHandle;
    }

    /** Logs in with an account service token; without a native service the login fails at once. */
    public static void login(OAuth2Account account, long loginService, String scope, String token, LoginResultCallback callback) {
        if (loginService != 0) {
            account.nativeLogin(loginService, scope, token, callback);
        } else {
            callback.onResult(new LoginResult(LoginResult.STATUS_NETWORK_ERROR, null));
        }
    }

    private native long nativeInit();

    private native void nativeLogin(long nativeOAuth2Account, String scope, String token, Callback<LoginResult> callback);

    public native void nativeLoginWithToken(long nativeOAuth2Account, String username, String token, Callback<LoginResult> callback);

    private native void nativeCancelLogin(long nativeOAuth2Account);

    private native void nativeLogout(long nativeOAuth2Account);
}
