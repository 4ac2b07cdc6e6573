package unnamed;

import android.accounts.Account;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;

/**
 * Fetches a Google auth token for the selected account.
 */
public final class GoogleTokenFetcher {

    // Constants

    final Fragment fragment;

    // Content

    /**
     * The account selected by the user.
     */
    public Account account;

    /**
     * The listener to receive the token, or errors.
     */
    public TokenFetchListener listener;

    // Init

    /**
     * Creates a GoogleTokenFetcher instance.
     *
     * @param fragment The fragment that owns the fetcher.
     * @param listener The listener to send the result to.
     */
    public GoogleTokenFetcher(Fragment fragment, TokenFetchListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    // Public methods

    /**
     * Starts fetching the token if an account is selected.
     */
    public final void start() {
        // Without an account nothing runs and the listener is never called. Each call starts a new
        // task on the shared thread pool, so repeated calls fetch in parallel.
        if (account != null) {
            TokenFetchTask task = new TokenFetchTask(fragment, account, listener);
            task.executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR,
                    new Void[0]
            );
        }
    }
}
