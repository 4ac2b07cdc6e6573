/*
 * Hosts the account signup page in a full-screen web activity and turns a redirect outcome into
 * the activity's result. onCreate attaches an AuthRedirectObserver to the web contents and swaps
 * in a signup intent, and onDestroy releases that observer. handleAuthResult maps a
 * RedirectResult's error code to one of three endings: success with a token and user id, a plain
 * finish, or a cancel carrying the code. isLoginUri compares a URI against the scheme and
 * authority of the same signup URI.
 */
package com.opera.android.account.auth;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.opera.android.FullscreenWebActivity;
import com.opera.android.R;

import unnamed.AppInfo;
import unnamed.AccountType;
import unnamed.AuthUrls;
import unnamed.AuthRedirectObserver;
import unnamed.RedirectResult;

public class OperaAuthenticationActivity extends FullscreenWebActivity {

    /**
     * Returns whether the specified uri points to the login page on the same host as the signup url.
     */
    public static boolean isLoginUri(Uri uri) {
        Uri signupUri = buildSignupUri();

        // Scheme and authority come from the freshly built signup URI, so the check follows
        // whatever base URL AuthUrls returns. The path must match exactly, so "/account/login/" is
        // false, and query parameters are ignored.
        return uri.getScheme().equals(signupUri.getScheme())
                && uri.getEncodedAuthority().equals(signupUri.getEncodedAuthority())
                && uri.getEncodedPath().equals("/account/login");
    }

    private static Uri buildSignupUri() {
        // The builder makes the path absolute because an authority is present, giving e.g.
        // base/account/signup?service=ofa&get_opera_access_token=1.
        return Uri.parse(AuthUrls.getBaseUrl()).buildUpon()
                .encodedPath("account/signup")
                .appendQueryParameter("service", "ofa")
                .appendQueryParameter("get_opera_access_token", "1")
                .build();
    }

    private AuthRedirectObserver authClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built after super.onCreate, once the base class has run its setup, and released in
        // onDestroy.
        authClient = new AuthRedirectObserver(this, webContents.getWebContents());

        Intent intent = new Intent(Intent.ACTION_VIEW, buildSignupUri());
        intent.putExtra(Intent.EXTRA_TITLE, getResources().getString(R.string.create_account_message));

        setIntent(intent);
    }

    @Override
    public void onDestroy() {
        // The observer is released before the base class tears the activity down.
        authClient.destroy();
        super.onDestroy();
    }

    public static void handleAuthResult(OperaAuthenticationActivity activity, RedirectResult result) {

        int errorCode = result.getErrorCode();

        switch (errorCode) {
            // For a redirect like ?token=t&username=u, this returns RESULT_OK with extra_token t
            // and extra_userid u. When username is empty, email is used instead.
            case 0: {
                String token = result.uri.getQueryParameter("token");
                String userId = result.uri.getQueryParameter("username");
                if (TextUtils.isEmpty(userId)) {
                    userId = result.uri.getQueryParameter("email");
                }

                // If either the token or the user id is empty, no result is set and the activity
                // stays open.
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(userId)) {
                    AppInfo.logEvent("create", AccountType.OPERA, null);

                    Intent data = new Intent();
                    data.putExtra("extra_token", token);
                    data.putExtra("extra_userid", userId);

                    activity.setResult(RESULT_OK, data);
                    activity.finish();
                }
                break;
            }

            case -1: {
                // Finishing without setResult gives the caller Android's default of
                // RESULT_CANCELED with no data.
                activity.finish();
                break;
            }

            default: {
                // Any other code reaches the caller as extra_errorcode under RESULT_CANCELED.
                Intent data = new Intent();
                data.putExtra("extra_errorcode", errorCode);
                activity.setResult(RESULT_CANCELED, data);
                activity.finish();
                break;
            }
        }

    }
}
