/*
 * Handles taps on the logo button. While the toolbar is expanded, when PhoneToolbar shows a back
 * icon, it posts an IntPairHolder event with MODE_ONE; otherwise it opens the tab overview for the
 * current tab.
 */
package unnamed;

import android.view.View;

final class ProfileClickListener
implements View.OnClickListener {
    final PhoneToolbar toolbar;
    final TabModel tabManager;

    ProfileClickListener(PhoneToolbar phoneToolbar, TabModel tabController) {
        this.toolbar = phoneToolbar;
        this.tabManager = tabController;
    }

    @Override
    public final void onClick(View view) {
        if (this.toolbar.expanded) {
            EventBus.post(new IntPairHolder(DisplayModeConstants.MODE_ONE));
        } else {
            HomescreenUtils.showTabs(this.tabManager.currentTab);
        }
    }
}
