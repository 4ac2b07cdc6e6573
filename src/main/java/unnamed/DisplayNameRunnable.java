/*
 * Runs on the main thread after AuthResultHandler.submit posts it. It signs in with the result's
 * token, using the display name chosen there: username, then email, then full name, then
 * "Unknown".
 */
package unnamed;

final class DisplayNameRunnable implements Runnable {
    final AuthResultHandler handler;
    final AuthResult result;
    final String displayName;
    final AuthListener callback;

    DisplayNameRunnable(AuthResultHandler handler, AuthResult result, String displayName, AuthListener callback) {
        this.handler = handler;
        this.result = result;
        this.displayName = displayName;
        this.callback = callback;
    }

    @Override
    public final void run() {
        handler.dispatcher.signInWithOperaToken(result.token, displayName, callback);
    }
}
