/*
 * Reduces a profile response to an optional image Uri for a listener. The listener always gets
 * exactly one onEvent call per request.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes the profile image URI of a profile response to a listener.
 */
public final class ProfileImageCallback implements Callback<AuthResponse> {

    // Constants

    final AuthClient client;
    final Listener callback;

    // Init

    public ProfileImageCallback(AuthClient client, Listener callback) {
        this.client = client;
        this.callback = callback;
    }

    // Retrofit

    @Override
    public final void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
        AuthResponse body = response.body();
        // Retrofit gives a null body for non-2xx replies, so HTTP errors also yield null. A
        // missing or empty profile_image_url yields null too.
        callback.onEvent(body == null || TextUtils.isEmpty(body.profileImageUrl)
                ? null
                : Uri.parse(body.profileImageUrl));
    }

    @Override
    public final void onFailure(Call<AuthResponse> call, Throwable t) {
        // A transport failure reports null, the same as a reply with no image.
        callback.onEvent(null);
    }
}
