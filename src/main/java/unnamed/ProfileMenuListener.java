/*
 * Handles the profile toolbar menu. One item notifies a BaseBrowserActivity host that its layout
 * is ready. The other logs out the Opera account and lets ProfileDialogCallback close the menu and
 * pop the fragment.
 */
package unnamed;

import android.view.MenuItem;

final class ProfileMenuListener implements OptionsItemListener {
    final SocialProfileFragment profile;

    private ProfileMenuListener(SocialProfileFragment profile) {
        this.profile = profile;
    }

    ProfileMenuListener(SocialProfileFragment profile, byte b) {
        this(profile);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // Acts only when hosted by BaseBrowserActivity. Otherwise the item is still reported as
            // handled.
            case 2131494079:
                if (profile.getActivity() instanceof BaseBrowserActivity) {
                    ((BaseBrowserActivity) profile.getActivity()).onLayoutReady();
                }
                break;
            case 2131494080:
                // Null when the fragment has no AccountManager or no Opera provider; in that case
                // nothing is logged out.
                AuthProvider accountSource = profile.getOperaAccount();
                if (accountSource != null) {
                    profile.accountStore.logOutProvider(accountSource, new ProfileDialogCallback(profile));
                }
                break;
        }
        // Every item, listed or not, is reported as handled.
        return true;
    }
}
