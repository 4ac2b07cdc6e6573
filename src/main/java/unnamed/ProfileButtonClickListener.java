/*
 * Handles taps on the profile avatar. With a signed-in provider it posts navigation to a social
 * profile fragment on the event bus; otherwise it shows the sign-in fragment as an overlay. The
 * provider is captured at construction, so a null one always leads to sign-in.
 */
package unnamed;

import android.view.View;

final class ProfileButtonClickListener
implements View.OnClickListener {
    final PhoneToolbar toolbar;
    final AuthProvider account;
    final AccountManager accountSource;

    ProfileButtonClickListener(PhoneToolbar phoneToolbar, AuthProvider authProvider, AccountManager accountManager) {
        this.toolbar = phoneToolbar;
        this.account = authProvider;
        this.accountSource = accountManager;
    }

    @Override
    public final void onClick(View view) {
        if (this.account != null && this.account.isSignedIn()) {
            EventBus.post(FragmentNavigationBuilder.create(SocialProfileFragment.newInstance(this.accountSource)).build());
        } else {
            SignInFragment.showAsOverlay("toolbar_login_fragment_tag");
        }
    }
}
