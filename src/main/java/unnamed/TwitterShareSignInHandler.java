/*
 * Sign-in handler for the Twitter card that shows the base result dialog only on failure, so a
 * successful sign-in shows no dialog from here.
 */
package unnamed;

import android.app.Activity;

final class TwitterShareSignInHandler extends SignInHandler {
    final TwitterShareHolder owner;

    TwitterShareSignInHandler(TwitterShareHolder owner, Activity activity, AccountType twitter) {
        super(activity, twitter);
        this.owner = owner;
    }

    @Override
    protected final void showResultDialog(boolean success, boolean isConnecting) {
        if (!success) {
            super.showResultDialog(false, isConnecting);
        }
    }
}
