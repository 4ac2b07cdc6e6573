/*
 * Keeps a PersistentTabHelper's history in step with its tab. Events that change the page reset
 * the history, and pausing or selecting the tab marks it loaded.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumTab;

final class PersistentTabListener extends ChromiumTabListener {
    final PersistentTabHelper helper;

    private PersistentTabListener(PersistentTabHelper helper) {
        this.helper = helper;
    }

    PersistentTabListener(PersistentTabHelper helper, byte b) {
        this(helper);
    }

    @Override
    public void onUrlChanged(String url) {
        helper.resetHistory();
    }

    @Override
    public void onDialogRequested(int id, String title, boolean reposted, int type) {
        helper.resetHistory();
    }

    @Override
    public void onPause() {
        // Pausing keeps the current wrapper and only marks it loaded.
        helper.historyLoaded = true;
    }

    @Override
    public void onTabSelected(ChromiumTab tab) {
        helper.historyLoaded = true;
        // A tab selected mid-load has its history rebuilt, since the loaded one may already be
        // stale.
        if (tab.contentViewCore.webContents.isLoading()) {
            helper.resetHistory();
        }
    }

    @Override
    public void onCrashed() {
        helper.resetHistory();
    }
}
