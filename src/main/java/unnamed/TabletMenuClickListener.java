package unnamed;

import android.view.View;

/**
 * The menu button opens the activity's navigation drawer.
 */
final class TabletMenuClickListener
implements View.OnClickListener {
    final TabletToolbar toolbar;
    final BaseBrowserActivity tabModel;

    TabletMenuClickListener(TabletToolbar tabletToolbar, BaseBrowserActivity activity) {
        this.toolbar = tabletToolbar;
        this.tabModel = activity;
    }

    @Override
    public final void onClick(View view) {
        this.tabModel.openNavigationDrawer();
    }
}
