/*
 * Handler for OmniBarSecondaryController's back config. It moves the current tab one history entry
 * back, and does nothing when the tab cannot go back.
 */
package unnamed;

import android.view.View;

final class TabCloseClickListener implements View.OnClickListener {
    final OmniBarSecondaryController owner;

    TabCloseClickListener(OmniBarSecondaryController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Tab2 tab = this.owner.toolbar.tabs.currentTab;
        if (tab.canGoBack()) {
            tab.goToOffset(-1);
        }
    }
}
