package com.opera.android.oauth2;

/** What the native account service answers to a login: a status (0 is success) and the credentials. */
public final class LoginResult {
    public static final int STATUS_OK = 0;
    public static final int STATUS_NETWORK_ERROR = 1;
    public static final int STATUS_AUTH_ERROR = 2;

    public final int status;
    public final String credentials;

    public LoginResult(int status, String credentials) {
        this.status = status;
        this.credentials = credentials;
    }
}
