/*
 * SignInHost that links a LoginSession back to its AccountManager. Every state callback sets the
 * manager's loginFlow to null, and the activity for dialogs comes from the manager's activity
 * field.
 */
package unnamed;

import android.app.Activity;

final class LoginHostImpl implements SignInHost {

    final AccountManager manager;

    @Override
    public final Activity getActivity() {
        return this.manager.activity;
    }

    @Override
    public final void onSignInStarted() {
        this.manager.loginFlow = null;
        for (AccountObserver observer : this.manager.observers) {
            observer.onSignInFailed();
        }
    }

    @Override
    public final void onSignInSucceeded() {
        this.manager.loginFlow = null;
    }

    @Override
    public final void onSignInCancelled() {
        // Observers get onSignOut because the sign-in ended without success.
        this.manager.loginFlow = null;
        for (AccountObserver observer : this.manager.observers) {
            observer.onSignOut();
        }
    }

    LoginHostImpl(AccountManager manager) {
        this.manager = manager;
    }
}
