/*
 * Builds an alert titled with the given session's account name, so session must not be null, with
 * a sign-out button and a cancel button.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.opera.android.R;

/** Shows the account a provider is signed in with, and offers to sign out of it. */
public final class ProviderSignInDialog extends AlertDialog {
    /**
     * Package-visible so the click listeners, which are handed this dialog, can reach the
     * provider, account manager, session and callback.
     */
    final AccountType provider;
    final AccountManager authManager = AppServices.getAccountManager();
    final AuthProvider sessionCallback;
    final AuthListener callback;

    public ProviderSignInDialog(Context context, AccountType provider, AuthProvider session,
            AuthListener callback) {
        super(context);
        this.provider = provider;
        this.sessionCallback = session;
        this.callback = callback;
        setTitle(session.getAccountName());
        // Only Twitter gets its own body text; every other provider shares one.
        setMessage(context.getString(provider == AccountType.TWITTER
                ? R.string.twitter_signed_in_body : R.string.opera_signed_in_body));
        setButton(BUTTON_POSITIVE, context.getString(R.string.sync_log_out_button),
                new SignOutClickListener(this));
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel_button),
                new DismissClickListener(this));
    }
}
