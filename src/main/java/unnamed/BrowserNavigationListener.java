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
    public final void onLoadingChanged(Tab2 tab, boolean isLoading) {
        BrowserFragment.getMediaReceiver(fragment).updateTab(tab);
    }

    @Override
    public final void onAppearanceChanged(Tab2 tab) {
        // A change of the tab's audio state or active media (TabEventRelay) re-checks its
        // notification and the media button.
        BrowserFragment.onMediaStateChanged(fragment, tab);
    }
}
