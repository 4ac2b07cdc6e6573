/*
 * When run, unregisters the fragment's listener from the captured tab and hides the fragment.
 */
package unnamed;

import com.opera.android.browser.BrowserFragment;

public final class TabSwitchRunnable implements Runnable {

    final Tab2 tab;
    final BrowserFragment fragment;

    public TabSwitchRunnable(BrowserFragment fragment, Tab2 tab) {
        this.fragment = fragment;
        this.tab = tab;
    }

    @Override
    public final void run() {
        tab.removeObserver(BrowserFragment.getListener(fragment));
        fragment.setVisible(false);
    }

}
