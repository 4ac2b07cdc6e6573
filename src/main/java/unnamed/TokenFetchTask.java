package unnamed;

import android.accounts.Account;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.annotation.WorkerThread;
import android.support.v4.app.Fragment;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.GooglePlayServicesAvailabilityException;
import com.google.android.gms.auth.UserRecoverableAuthException;

import java.io.IOException;

/**
 * One-shot Google token fetch: the work runs on a background thread and the result is handled on
 * the UI thread in onPostExecute.
 */
final class TokenFetchTask extends AsyncTask<Void, Void, TokenResult> {

    // Constants

    private final Account account;
    private final Fragment fragment;

    // Private

    private final TokenFetchListener listener;

    // Init

    TokenFetchTask(Fragment fragment, Account account, TokenFetchListener listener) {
        this.fragment = fragment;
        this.account = account;
        this.listener = listener;
    }

    // AsyncTask

    @Override
    protected final TokenResult doInBackground(Void[] params) {
        return fetchToken();
    }

    @Override
    protected final void onPostExecute(TokenResult result) {
        // A token wins; otherwise the error type picks the UI. Play Services and recoverable
        // errors never reach the listener, so it hears only onToken or onNoToken.
        if (result.token != null) {
            // All yay. Go and use the token
            listener.onToken(result.token);
        } else if (result.error instanceof GooglePlayServicesAvailabilityException) {
            // Play services is unavailable. Tell the user
            int errorCode = ((GooglePlayServicesAvailabilityException) result.error).getConnectionStatusCode();
            PlayDialogs.ensureInitialized();
            PlayDialogs.createErrorDialog(fragment.getActivity(), errorCode).show();
        } else if (result.error instanceof UserRecoverableAuthException) {
            // Tell the user to finish the auth flow
            UserRecoverableAuthException e = (UserRecoverableAuthException) result.error;
            Intent intent = e.getIntent();
            // The fragment's onActivityResult receives this request code, 1001, when the auth flow
            // returns.
            fragment.startActivityForResult(intent, 1001);
        } else {
            // No token. Something wrong happened
            listener.onNoToken();
        }
    }

    // Private methods

    /**
     * Fetches the auth token from Play Services.
     */
    @WorkerThread
    private TokenResult fetchToken() {
        // Exceptions other than GoogleAuthException and IOException are not caught here.
        try {
            String token = GoogleAuthUtil.getToken(fragment.getActivity(), account,
                    "oauth2:profile email https://www.googleapis.com/auth/plus.login");
            return new TokenResult(token, null);
        } catch (GoogleAuthException | IOException e) {
            // IOException and auth failures both become a null token, with the error kept for
            // onPostExecute.
            return new TokenResult(null, e);
        }
    }
}
