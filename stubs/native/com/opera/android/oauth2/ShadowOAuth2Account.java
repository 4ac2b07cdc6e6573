package com.opera.android.oauth2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.chromium.base.Callback;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native account service behind OAuth2Account (a Robolectric shadow, registered
 * in robolectric.properties): a login with a token from the account service succeeds, one without
 * a token is refused; the answer comes later on the main thread, as the native side posts it.
 */
@Implements(className = "com.opera.android.oauth2.OAuth2Account")
public class ShadowOAuth2Account {
	private static long nextHandle = 1;

	@Implementation
	protected long nativeInit() {
		return nextHandle++;
	}

	@Implementation
	protected void nativeLogin(long handle, String scope, String token, Callback<LoginResult> callback) {
		answer(token, null, callback);
	}

	@Implementation
	protected void nativeLoginWithToken(long handle, String username, String token, Callback<LoginResult> callback) {
		answer(token, username, callback);
	}

	private static void answer(String token, String username, final Callback<LoginResult> callback) {
		final LoginResult result = TextUtils.isEmpty(token)
				? new LoginResult(LoginResult.STATUS_AUTH_ERROR, null)
				: new LoginResult(LoginResult.STATUS_OK, username);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onResult(result);
			}
		});
	}
}
