/*
 * Stops following a tab once it stops or pauses: both events cancel the fragment's pending hide
 * runnable, unregister this listener from the tab and hide the fragment.
 */
package unnamed;

import com.opera.android.browser.BrowserFragment;

public final class BrowserTabListener extends NoOpTabObserver {

    final BrowserFragment fragment;

    public BrowserTabListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStop(Tab2 tab) {
        detachListener(tab);
    }

    @Override
    public final void onPause(Tab2 tab) {
        detachListener(tab);
    }

    private void detachListener(Tab2 tab) {
        BrowserFragment.getHandler(fragment).removeCallbacks(BrowserFragment.getHideRunnable(fragment));
        tab.removeObserver(this);
        fragment.setVisible(false);
    }

}
