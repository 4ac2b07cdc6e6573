package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Toggles the tab menu on a tap of the phone toolbar's tab-count button.
 */
final class PageActionCallback implements SwipeRefreshLayout.OnRefreshListener {
    final BaseBrowserActivity host;

    PageActionCallback(BaseBrowserActivity host) {
        this.host = host;
    }

    @Override
    public final void onRefresh() {
        host.toggleTabMenu();
    }
}
