package com.opera.android.oauth2;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-in for the native access-token provider behind OperaAccessTokenProvider (a Robolectric
 * shadow, registered in robolectric.properties; a sign-in service, not rebuilt): a request is
 * answered with the token of the account signed in through the app, as the account service issued
 * it at the native login (ShadowOAuth2Account), valid for an hour; with none signed in, or once it
 * is signed out, the request fails. The answer comes later on the main thread, as the native side
 * posts it.
 */
@Implements(className = "com.opera.android.oauth2.OperaAccessTokenProvider")
public class ShadowOperaAccessTokenProvider {
	private static long nextHandle = 1;

	@RealObject
	private OperaAccessTokenProvider provider;

	@Implementation
	protected long nativeInit(String scope) {
		return nextHandle++;
	}

	@Implementation
	protected void nativeRequestToken(long handle) {
		final String token = ShadowOAuth2Account.signedInToken;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (token == null) {
					provider.onTokenFailed();
				} else {
					provider.onTokenReady(token, System.currentTimeMillis() + 3600000L);
				}
			}
		});
	}
}
