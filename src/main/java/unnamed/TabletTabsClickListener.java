package unnamed;

import android.view.View;

/**
 * The tabs button opens the tab view for the activity's current tab.
 */
final class TabletTabsClickListener
implements View.OnClickListener {
    final TabletToolbar toolbar;
    final BaseBrowserActivity tabModel;

    TabletTabsClickListener(TabletToolbar tabletToolbar, BaseBrowserActivity activity) {
        this.toolbar = tabletToolbar;
        this.tabModel = activity;
    }

    @Override
    public final void onClick(View view) {
        HomescreenUtils.showTabs(this.tabModel.getTabController().currentTab);
    }
}
