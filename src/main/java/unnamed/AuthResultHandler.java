package unnamed;

import android.text.TextUtils;

/**
 * Signs in with the token of an auth result.
 */
public final class AuthResultHandler {

    // Constants

    final AccountManager dispatcher;

    // Init

    public AuthResultHandler(AccountManager dispatcher) {
        this.dispatcher = dispatcher;
    }

    // Public methods

    /**
     * Dispatches the result's token and a display name to the account controller.
     *
     * @param result   The auth result to process.
     * @param callback The callback that will receive the result.
     */
    public final void submit(AuthResult result, AuthListener callback) {
        // The display name falls back from username to email, then fullName, then Unknown. E.g.
        // empty username and email with fullName set uses the full name.
        String username = TextUtils.isEmpty(result.username)
                ? TextUtils.isEmpty(result.email)
                ? TextUtils.isEmpty(result.fullName) ? "Unknown" : result.fullName
                : result.email
                : result.username;
        // Sign-in is deferred through MainThread.post rather than run inline.
        MainThread.post(new DisplayNameRunnable(this, result, username, callback));
    }
}
