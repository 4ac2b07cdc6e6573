package unnamed;

import android.view.View;

/**
 * Forwards a tap on the tab-count button to every registered ToolbarTapListener, in list order.
 */
final class ListenersClickListener
implements View.OnClickListener {
    final PhoneToolbar toolbar;

    ListenersClickListener(PhoneToolbar phoneToolbar) {
        this.toolbar = phoneToolbar;
    }

    @Override
    public final void onClick(View view) {
        for (ToolbarTapListener toolbarTapListener : this.toolbar.listeners) {
            toolbarTapListener.onTap();
        }
    }
}
