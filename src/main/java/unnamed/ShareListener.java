/*
 * Handles the Twitter prompt: cancelling opens the tab UI, and signing in starts a Twitter sign-in
 * whose result goes to a SignInHandler for the activity.
 */
package unnamed;

import com.opera.android.BrowserActivity;

final class ShareListener implements TwitterPromptListener {
    final BrowserActivity activity;

    ShareListener(BrowserActivity browserActivity) {
        activity = browserActivity;
    }

    @Override
    public final void onCancel() {
        activity.openTabUi();
    }

    @Override
    public final void onSignIn() {
        AppServices.getAccountManager().signInWithTwitter(new SignInHandler(activity, AccountType.TWITTER));
    }
}
