/*
 * Opens the activity's navigation drawer when the tablet menu icon is tapped; the activity is
 * fixed when the listener is built.
 */
package unnamed;

import android.view.View;

final class TabletMenuClickListener
implements View.OnClickListener {
    final TabletToolbar toolbar;
    final BaseBrowserActivity activity;

    TabletMenuClickListener(TabletToolbar tabletToolbar, BaseBrowserActivity activity) {
        this.toolbar = tabletToolbar;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.openNavigationDrawer();
    }
}
