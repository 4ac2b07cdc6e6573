package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.annotation.WorkerThread;
import android.support.v4.app.Fragment;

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
        } else if (result.error instanceof PlayServicesException) {
            // Play services is unavailable. Tell the user
            int errorCode = ((PlayServicesException) result.error).errorCode;
            PlayDialogs.ensureInitialized();
            Activity activity = fragment.getActivity();
            Dialog dialog = PlayDialogs.createErrorDialog(activity, errorCode);
            dialog.show();
        } else if (result.error instanceof RecoverableAuthException) {
            // Tell the user to finish the auth flow
            RecoverableAuthException e = (RecoverableAuthException) result.error;
            Intent intent = e.intent == null
                    ? null
                    : new Intent(e.intent);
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
        // Exceptions other than GoogleAuthFailure and IOException are not caught here.
        try {
            String token = bms.a(fragment.getActivity(), account,
                    "oauth2:profile email https://www.googleapis.com/auth/plus.login");
            return new TokenResult(token, null);
        } catch (GoogleAuthFailure | IOException e) {
            // IOException and auth failures both become a null token, with the error kept for
            // onPostExecute.
            return new TokenResult(null, e);
        }
    }
}
