/*
 * Continues OperaAuthProvider.checkAccount once a token request finishes. With a token, it marks a
 * login in progress and requests the user profile with a bearer header; the profile photo then
 * reaches UriResultCallback. Without a token, the caller's listener hears false.
 */
package unnamed;

import com.opera.android.oauth2.OperaAccessToken;

final class TokenFetchCallback implements AccessTokenListener {

    final AuthListener callback;

    final OperaAuthProvider provider;

    @Override
    public final void onToken(OperaAccessToken accessToken) {
        NoOpRequestCallback requestCallback = new NoOpRequestCallback(this);
        // Set before the request starts, so checkAccount calls made meanwhile do nothing.
        this.provider.loginInProgress = true;
        AuthClient operaAPIClient = new AuthClient(requestCallback);
        String token = accessToken.accessToken;
        // Passed as both outer and listener: outer gives access to provider and callback, and the
        // listener is what gets removed from the token provider.
        UriResultCallback uriCallback = new UriResultCallback(this, this);
        operaAPIClient.service.getMe("Bearer " + token).enqueue(new ProfileImageCallback(operaAPIClient, uriCallback));
    }

    @Override
    public final void onFailure() {
        this.callback.onResult(false);
    }

    TokenFetchCallback(OperaAuthProvider provider, AuthListener callback) {
        this.provider = provider;
        this.callback = callback;
    }
}
