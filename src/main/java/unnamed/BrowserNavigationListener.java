package unnamed;

import com.opera.android.browser.BrowserFragment;

public final class BrowserNavigationListener extends NoOpTabObserver {

    final BrowserFragment fragment;

    private BrowserNavigationListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    public BrowserNavigationListener(BrowserFragment fragment, byte b) {
        this(fragment);
    }

    @Override
    public final void onLoadingChanged(Tab2 tab, boolean by) {
        BrowserFragment.getMediaReceiver(fragment).updateTab(tab);
    }

    @Override
    public final void onResume(Tab2 tab) {
        // Every navigation in an observed tab calls onMediaStateChanged for that tab.
        BrowserFragment.onMediaStateChanged(fragment, tab);
    }
}
