/*
 * Wraps a caller's AuthListener so AccountManager observers are told first, and then the caller's
 * listener gets the same call. With interactive true, success sends onSignedIn with the provider
 * and failure sends onSignOut. For an OperaAuthProvider, either outcome also clears the manager's
 * loginFlow. With interactive false, as in logOutProvider, observers get onSignInStarted whatever
 * the result.
 */
package unnamed;

final class ForwardingAuthListener extends AuthListener {
    final AccountManager manager;

    private final AuthListener listener;

    private final AuthProvider provider;

    private final boolean interactive;

    @Override
    public final void onResult(boolean success) {
        // Observers are told before the wrapped listener, so by the time the caller runs, observer
        // state already reflects the result.
        dispatchResult(success);
        listener.onResult(success);
    }

    private void dispatchResult(boolean success) {
        if (this.interactive) {
            if (success) {
                AccountManager accountManager = this.manager;
                AuthProvider signedInProvider = this.provider;
                for (AccountObserver observer : accountManager.observers) {
                    observer.onSignedIn(signedInProvider);
                }
            } else {
                for (AccountObserver observer : this.manager.observers) {
                    observer.onSignOut();
                }
            }
            // Only Opera providers clear loginFlow here; Twitter results leave it as it was.
            if (this.provider instanceof OperaAuthProvider) {
                this.manager.loginFlow = null;
            }
            return;
        }
        for (AccountObserver observer : this.manager.observers) {
            observer.onSignInStarted();
        }
    }

    @Override
    public final void onResultWithMessage(boolean success, String message) {
        dispatchResult(success);
        listener.onResultWithMessage(success, message);
    }

    ForwardingAuthListener(AccountManager manager, AuthProvider provider, AuthListener listener, boolean interactive) {
        this.manager = manager;
        this.listener = listener;
        this.provider = provider;
        this.interactive = interactive;
    }
}
