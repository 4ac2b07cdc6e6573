/*
 * A Runnable that, each time it runs, passes its stored provider to the static
 * OperaAccessTokenProvider.refreshToken, so a token refresh can be handed to anything that accepts
 * a Runnable.
 */
package unnamed;

import com.opera.android.oauth2.OperaAccessTokenProvider;

public final class AccessTokenRefreshTask implements Runnable {
    final OperaAccessTokenProvider provider;

    public AccessTokenRefreshTask(OperaAccessTokenProvider operaAccessTokenProvider) {
        this.provider = operaAccessTokenProvider;
    }

    @Override
    public final void run() {
        OperaAccessTokenProvider.refreshToken(this.provider);
    }
}
