/*
 * Opens the tab overview for whichever tab is current at tap time, asking the activity's tab
 * controller on each tap instead of keeping a tab.
 */
package unnamed;

import android.view.View;

final class TabletTabsClickListener
implements View.OnClickListener {
    final TabletToolbar toolbar;
    final BaseBrowserActivity activity;

    TabletTabsClickListener(TabletToolbar tabletToolbar, BaseBrowserActivity activity) {
        this.toolbar = tabletToolbar;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HomescreenUtils.showTabs(this.activity.getTabController().currentTab);
    }
}
