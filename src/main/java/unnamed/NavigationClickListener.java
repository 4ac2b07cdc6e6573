/*
 * Click handler for the fast-scroll button: it reads the button's scroll state and scrolls the
 * fragment's current tab to the top for UP or to the bottom for DOWN.
 */
package unnamed;

import android.view.View;

import com.opera.android.browser.BrowserFragment;

public final class NavigationClickListener implements View.OnClickListener {

    final BrowserFragment fragment;

    public NavigationClickListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Any state other than UP or DOWN does nothing.
        if (BrowserFragment.getFastScrollButton(fragment).scrollState == FastScrollState.UP) {
            BrowserFragment.getTabs(fragment).currentTab.scrollToTop();
        } else if (BrowserFragment.getFastScrollButton(fragment).scrollState == FastScrollState.DOWN) {
            BrowserFragment.getTabs(fragment).currentTab.scrollToBottom();
        }
    }
}
