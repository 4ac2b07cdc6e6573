/*
 * Result callback for the profile's Opera log-out. After the base handling, a true result closes
 * the toolbar menu and pops the profile fragment.
 */
package unnamed;

final class ProfileDialogCallback extends AuthListener {
    final SocialProfileFragment profile;

    ProfileDialogCallback(SocialProfileFragment profile) {
        this.profile = profile;
    }

    @Override
    public final void onResult(boolean signedIn) {
        super.onResult(signedIn);
        if (signedIn) {
            profile.toolbar.getMenu().close();
            profile.popFragment();
        }
    }
}
