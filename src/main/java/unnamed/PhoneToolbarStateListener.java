/*
 * Re-runs the phone toolbar's container check whenever the address field shows or hides, because
 * field focus hides the container.
 */
package unnamed;

final class PhoneToolbarStateListener
extends EmptyOmniListener {
    final PhoneToolbar toolbar;

    PhoneToolbarStateListener(PhoneToolbar phoneToolbar) {
        this.toolbar = phoneToolbar;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        this.toolbar.updateLoadingState();
    }
}
