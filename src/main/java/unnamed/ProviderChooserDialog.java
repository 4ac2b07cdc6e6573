/*
 * Builds a one-button alert whose message is the account name from the account manager's provider;
 * when that provider or its name is null, a body text chosen for Twitter or for every other
 * provider is shown instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.opera.android.R;

/** Shown after a sign-in succeeds: the account the provider is now signed in with. */
public final class ProviderChooserDialog extends AlertDialog {

    public ProviderChooserDialog(Context context, AccountType provider) {
        super(context);
        AuthProvider session = AppServices.getAccountManager().getProvider(provider);
        setTitle(context.getString(R.string.social_signed_in_title));
        setMessage(session != null && session.getAccountName() != null ? session.getAccountName()
                : context.getString(provider == AccountType.TWITTER
                        ? R.string.twitter_signed_in_body : R.string.opera_signed_in_body));
        setButton(BUTTON_POSITIVE, context.getString(R.string.ok_button), (OnClickListener) null);
    }
}
