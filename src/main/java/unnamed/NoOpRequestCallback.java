/*
 * AuthResultListener that ignores both outcomes. It serves as the AuthClient callback for the
 * profile request in TokenFetchCallback, whose reply instead goes through ProfileImageCallback.
 */
package unnamed;

final class NoOpRequestCallback implements AuthResultListener {

    final TokenFetchCallback outer;

    NoOpRequestCallback(TokenFetchCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void onAuthResult(AuthResult authResult) {
    }

    @Override
    public final void onAuthCancelled() {
    }
}
