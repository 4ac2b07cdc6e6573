/*
 * Runnable that acts only once the provider already holds a token: an expired token is refreshed,
 * and a valid one is requested again with the provider's pending callback. With no token it does
 * nothing.
 */
package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.oauth2.OperaAccessTokenProvider;

final class AccessTokenRunnable implements Runnable {
    final BrowserActivity activity;
    final OperaAccessTokenProvider provider;

    AccessTokenRunnable(BrowserActivity browserActivity, OperaAccessTokenProvider tokenProvider) {
        activity = browserActivity;
        provider = tokenProvider;
    }

    @Override
    public final void run() {
        if (provider.token != null) {
            if (provider.token.isExpired())
                provider.refreshToken();
            else
                provider.requestToken(provider.pendingCallback);
        }
    }
}
