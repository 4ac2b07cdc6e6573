package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

/**
 * Forwards a tap on the tab-count button to every registered refresh listener, in list order.
 */
final class ListenersClickListener
implements View.OnClickListener {
    final PhoneToolbar toolbar;

    ListenersClickListener(PhoneToolbar phoneToolbar) {
        this.toolbar = phoneToolbar;
    }

    @Override
    public final void onClick(View view) {
        for (SwipeRefreshLayout.OnRefreshListener toolbarTapListener : this.toolbar.listeners) {
            toolbarTapListener.onRefresh();
        }
    }
}
