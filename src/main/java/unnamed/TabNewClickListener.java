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
        // Away from the start page, this opens it, with an observer that reloads it once its load
        // stops. On the start page it reloads, unless a load is already running.
        if (!tab.isStartPage()) {
            tab.addObserver(new ReloadAfterLoadObserver());
            tab.openStartPage(TabOpenSource.TabUI);
        } else if (!tab.isLoading()) {
            tab.reloadTab();
        }
    }
}
