package unnamed;

/**
 * Minimal interface for receiving the results of auth service calls.
 */
public interface AuthResultListener {

    /**
     * Called with the parsed response of the auth service.
     */
    void onAuthResult(AuthResult result);

    /**
     * Called when the call failed or no response could be parsed.
     */
    void onAuthCancelled();
}
