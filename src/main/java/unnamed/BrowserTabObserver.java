/*
 * Reacts to tab model changes for the browser fragment. Removing a tab drops it from the pending
 * tabs, and when it was private and no private tab remains, PrivateTabsClosedEvent is posted. A
 * count change refreshes the media button. A selection change hides the activity's current content
 * and reloads the bar from the tab.
 */
package unnamed;

import com.opera.android.browser.BrowserFragment;

public final class BrowserTabObserver extends TabModelObserver {

    final BrowserFragment fragment;

    private BrowserTabObserver(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    public BrowserTabObserver(BrowserFragment fragment, byte b) {
        this(fragment);
    }

    @Override
    public final void onTabRemoved(Tab2 tab) {
        if (tab.isPrivate()) {
            // Fires only when no tab remains on the private side as counted at this call.
            if (BrowserFragment.getTabs(fragment).getTabCountBySide(true) == 0) {
                EventBus.post(new PrivateTabsClosedEvent());
            }
        }
        BrowserFragment.removePendingTab(fragment, tab);
    }

    @Override
    public final void onCountChanged(int index) {
        BrowserFragment.refreshMediaButton(fragment);
    }

    @Override
    public final void onTabSelected(Tab2 from, Tab2 to) {
        BrowserFragment.getBaseActivity(fragment).hideCurrentContent();
        // A web app's activity holds the fragment without the browser's bar.
        if (fragment.getActivity() instanceof BaseBrowserActivity) {
            BaseBrowserActivity.getInstance(fragment.getActivity()).barController.reloadFromTab();
        }
    }
}
