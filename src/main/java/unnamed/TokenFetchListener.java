package unnamed;

/**
 * An interface to receive the results of an asynchronous token fetch from Google.
 */
public interface TokenFetchListener {

    /**
     * Called when a token was obtained from Google Play Services.
     *
     * @param token The token obtained from Google.
     */
    void onToken(String token);

    /**
     * Called when no token could be obtained.
     */
    void onNoToken();

    /**
     * TokenFetchTask calls only onToken and onNoToken on this listener.
     */
    void onAuthFailed();

    void onRecoverableError();

    void onFinished();
}
