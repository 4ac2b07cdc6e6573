/*
 * Final step of an Opera account check. It saves the profile photo URI, tells the waiting listener
 * whether one was found, and then stops listening for tokens.
 */
package unnamed;

import android.net.Uri;

import com.opera.android.oauth2.OperaAccessTokenProvider;

final class UriResultCallback implements Listener<Uri> {

    final AccessTokenListener callback;

    final TokenFetchCallback outer;

    @Override
    public final void onEvent(Uri profileUri) {
        // A null URI removes the stored photo, and getActiveProvider then treats the provider as
        // having none.
        this.outer.provider.setProfileUri(profileUri);
        // Success means only that a profile URI came back; null reports false.
        this.outer.callback.onResult(profileUri != null);
        OperaAccessTokenProvider provider = this.outer.provider.tokenProvider;
        AccessTokenListener accessTokenListener = this.callback;
        // Pause the native provider once no listener waits for a token.
        if (provider.listeners.remove(accessTokenListener) && provider.listeners.isEmpty()) {
            // Cleared together with the pause so a later request starts fresh.
            provider.activeRequest = null;
            provider.nativePause(provider.nativeHandle);
        }
    }

    UriResultCallback(TokenFetchCallback outer, AccessTokenListener callback) {
        this.outer = outer;
        this.callback = callback;
    }
}
