package unnamed;

import android.view.View;

final class TabNewClickListener implements View.OnClickListener {
    final OmniBarSecondaryController owner;

    TabNewClickListener(OmniBarSecondaryController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Tab2 tab = this.owner.toolbar.tabs.currentTab;
        // Away from the start page, this loads and activates the tab. On the start page it
        // reloads, unless a reload is already running.
        if (!tab.isStartPage()) {
            tab.load(new TaskCallback2());
            tab.activate(TabOpenSource.TabUI);
        } else if (!tab.isReloading()) {
            tab.reload();
        }
    }
}
