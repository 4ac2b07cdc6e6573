/*
 * Connects SignInHandler to a LoginSession. On success it notifies the host before the base
 * success flow. On failure it logs the provider's last error name, shows the base failure dialog,
 * and then shows the session's error dialog.
 */
package unnamed;

import android.app.Activity;

/**
 * Internal class that extends SignInHandler to bridge calls *to* the owning LoginSession object.
 */
final class SignInHandlerBridge extends SignInHandler {
    final LoginSession owner;

    SignInHandlerBridge(LoginSession owner, Activity activity, AccountType provider) {
        super(activity, provider);
        this.owner = owner;
    }

    @Override
    public final void onResult(boolean success) {
        if (success) {
            owner.host.onSignInSucceeded();
            super.onResult(true);
        } else {
            // With no last error the message is null, which the base method logs as "".
            super.onResultWithMessage(false, owner.provider.getLastError() != null
                    ? owner.provider.getLastError().name()
                    : null);
            LoginSession.showErrorDialog(
                    owner,
                    OperaAuthProvider.errorMessageId(owner.provider.getLastError(), true));
        }
    }
}
