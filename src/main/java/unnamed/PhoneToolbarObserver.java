/*
 * Re-checks the phone toolbar's side container whenever a tab is activated or its loading state
 * changes. It ignores which tab triggered the call and reads the current tab instead.
 */
package unnamed;

final class PhoneToolbarObserver
extends NoOpTabObserver {
    final PhoneToolbar toolbar;

    PhoneToolbarObserver(PhoneToolbar phoneToolbar) {
        this.toolbar = phoneToolbar;
    }

    @Override
    public final void onTabActivated(Tab2 tab) {
        this.toolbar.updateLoadingState();
    }

    @Override
    public final void onLoadingChanged(Tab2 tab, boolean isLoading) {
        this.toolbar.updateLoadingState();
    }
}
