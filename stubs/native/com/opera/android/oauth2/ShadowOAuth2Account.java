package com.opera.android.oauth2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.opera.android.sync.ShadowNativeSyncManager;

import org.chromium.base.Callback;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native account service behind OAuth2Account (a Robolectric shadow, registered
 * in robolectric.properties): a login with a token from the account service succeeds, one without
 * a token is refused, and the library's sync runs while it is signed in; the answer comes later
 * on the main thread, as the native side posts it. The signed-in account's token is what the
 * access-token provider (ShadowOperaAccessTokenProvider) hands out.
 */
@Implements(className = "com.opera.android.oauth2.OAuth2Account")
public class ShadowOAuth2Account {
	private static long nextHandle = 1;
	/** The account service's token of the account signed in, null while none is. */
	static String signedInToken;
	/** The login whose answer is awaited; nativeCancelLogin drops it, and its answer goes nowhere. */
	private Callback<LoginResult> pendingLogin;

	@Implementation
	protected long nativeInit() {
		return nextHandle++;
	}

	/**
	 * The native service learns whose token it is from the account service ("me", at the
	 * app.server setting); the user's e-mail is the credentials it answers.
	 */
	@Implementation
	protected void nativeLogin(long handle, String scope, final String token, final Callback<LoginResult> callback) {
		pendingLogin = callback;
		new Thread(new Runnable() {
			@Override
			public void run() {
				// A token that the account service doesn't know is refused.
				String email = TextUtils.isEmpty(token) ? null : email(token);
				answer(email == null ? null : token, email, callback);
			}
		}).start();
	}

	private static String email(String token) {
		try {
			HttpURLConnection me = (HttpURLConnection) new URL(System.getProperty("app.server", "https://auth.service.example/") + "api/v1/me").openConnection();
			me.setRequestProperty("Authorization", "Bearer " + token);
			if (me.getResponseCode() != 200) {
				return null;
			}
			try (InputStream in = me.getInputStream()) {
				return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get("email").getAsString();
			}
		} catch (IOException e) {
			return null;
		}
	}

	@Implementation
	protected void nativeLoginWithToken(long handle, String username, String token, Callback<LoginResult> callback) {
		pendingLogin = callback;
		answer(token, username, callback);
	}

	@Implementation
	protected void nativeCancelLogin(long handle) {
		pendingLogin = null;
	}

	private void answer(final String token, String username, final Callback<LoginResult> callback) {
		final LoginResult result = TextUtils.isEmpty(token)
				? new LoginResult(LoginResult.STATUS_AUTH_ERROR, null)
				: new LoginResult(LoginResult.STATUS_OK, username);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (pendingLogin != callback) {
					return;
				}
				pendingLogin = null;
				callback.onResult(result);
				// The library's sync runs while its account is signed in.
				if (result.status == LoginResult.STATUS_OK) {
					signedInToken = token;
					ShadowNativeSyncManager.setSignedIn(true);
				}
			}
		});
	}

	/** The native service revokes the account's token at the account service as it signs out. */
	@Implementation
	protected void nativeLogout(long handle) {
		final String token = signedInToken;
		if (token != null) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						HttpURLConnection logout = (HttpURLConnection) new URL(System.getProperty("app.server", "https://auth.service.example/") + "account/logout").openConnection();
						logout.setRequestMethod("POST");
						logout.setRequestProperty("Authorization", "Bearer " + token);
						logout.getResponseCode();
					} catch (IOException e) {
						// Unreachable, the token stays with the service.
					}
				}
			}).start();
		}
		signedInToken = null;
		ShadowNativeSyncManager.setSignedIn(false);
	}
}
