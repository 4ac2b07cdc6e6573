/*
 * Turns an AuthService reply into an AuthResult for the client's listener. A body that cannot be
 * read, whether from a success or an error reply, gives onAuthCancelled. A transport failure also
 * gives onAuthCancelled.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class AuthClientCallback implements Callback<AuthResponse> {
    final AuthClient client;

    AuthClientCallback(AuthClient client) {
        this.client = client;
    }

    @Override
    public final void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
        AuthResponse auth;
        if (response.isSuccessful()) {
            auth = response.body();
        } else {
            // Non-2xx replies still carry an AuthResponse JSON body, so their error code and
            // message are read the same way.
            auth = client.parseErrorBody(response);
        }

        AuthResult result;
        if (auth == null) {
            result = null;
        } else {
            result = new AuthResult();
            Integer errorCode = auth.errorCode;
            // A present error_code marks an error result. The token and profile fields are then
            // left null. errorCode replaces the default -1.
            if (errorCode != null) {
                result.errorCode = errorCode;
                result.errorMessage = auth.errorMessage;
            } else {
                // An action of "confirmation" sets confirmationRequired; any other value, or null,
                // leaves it false.
                boolean confirmation = "confirmation".equals(auth.action);
                result.confirmationRequired = confirmation;
                result.token = auth.token;
                result.email = auth.email;
                result.username = auth.username;
                result.fullName = auth.fullName;
            }
        }

        // The flag is set before the listener runs, on both paths.
        client.responded = true;
        if (result != null) {
            client.listener.onAuthResult(result);
        } else {
            client.listener.onAuthCancelled();
        }
    }

    @Override
    public final void onFailure(Call<AuthResponse> call, Throwable t) {
        client.responded = true;
        client.listener.onAuthCancelled();
    }
}
