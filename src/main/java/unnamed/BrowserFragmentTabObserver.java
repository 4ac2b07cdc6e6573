package unnamed;

import android.net.Uri;

import com.opera.android.browser.BrowserFragment;

/**
 * Forwards tab events to the BrowserFragment and resolves page providers for internal URIs.
 */
public final class BrowserFragmentTabObserver implements TabObserver {

    final BrowserFragment fragment;

    private BrowserFragmentTabObserver(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    public BrowserFragmentTabObserver(BrowserFragment fragment, byte b) {
        this(fragment);
    }

    @Override
    public final void onAnimationStart(Tab2 tab) {
        // The page asked to close its tab.
        BrowserFragment.getTabs(fragment).closeTab(tab);
    }

    @Override
    public final void onAnimationEnd(Tab2 tab) {
        // The page asked to bring its tab to the front.
        BrowserFragment.getTabs(fragment).setCurrentTab(tab);
    }

    @Override
    public final void onPageChanged(Tab2 tab) {
        BrowserFragment.getShareHelper(fragment).onNavigate(tab);
    }

    @Override
    public final void onTabAttached(Tab2 tab) {
        // The tab's renderer is gone: its dialogs and media notification go with it.
        BrowserFragment.removePendingTab(fragment, tab);
    }

    @Override
    public final void onTabDetached(Tab2 tab) {
        BrowserFragment.removePendingTab(fragment, tab);
    }

    @Override
    public final void onAnimationFrame(Tab2 tab, int scrollY, float velocity, int contentHeight, int viewportHeight) {
        BrowserFragment.onTabScrolled(fragment, tab, scrollY, velocity, contentHeight, viewportHeight);
    }

    @Override
    public final PageProvider getProvider(Uri uri) {
        return "operaui".equals(uri.getScheme()) ? fragment.entries.get(uri.getHost()) : null;
    }

}
