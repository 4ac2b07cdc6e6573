/*
 * Feeds account changes to the phone toolbar's profile image. A completed sign-in loads that
 * provider's avatar, the start of a sign-in loads with null, and a failed sign-in or a sign-out
 * leaves the image as it is.
 */
package unnamed;

final class PhoneAccountListener
implements AccountObserver {
    final PhoneToolbar toolbar;

    private PhoneAccountListener(PhoneToolbar phoneToolbar) {
        this.toolbar = phoneToolbar;
    }

    PhoneAccountListener(PhoneToolbar phoneToolbar, byte marker) {
        this(phoneToolbar);
    }

    @Override
    public final void onSignedIn(AuthProvider authProvider) {
        this.toolbar.setProfile(authProvider);
    }

    @Override
    public final void onSignInStarted() {
        this.toolbar.setProfile((AuthProvider)null);
    }

    @Override
    public final void onSignInFailed() {
    }

    @Override
    public final void onSignOut() {
    }
}
