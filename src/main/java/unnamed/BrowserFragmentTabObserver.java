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
    public final void onTabRemoved(Tab2 tab) {
        BrowserFragment.removeTab(fragment, tab);
    }

    @Override
    public final void onPageChanged(Tab2 tab) {
        BrowserFragment.getShareHelper(fragment).update(tab);
    }

    @Override
    public final void onContentChanged(Tab2 tab) {
        BrowserFragment.getTabs(fragment).onContentChanged(tab);
    }

    @Override
    public final void onTabUpdated(Tab2 tab) {
        BrowserFragment.getTabs(fragment).onTabUpdated(tab);
    }

    @Override
    public final void onScrollChanged(Tab2 tab, int oldPercent, float shadowOpacity, int oldRange, int newRange) {
        BrowserFragment.updateFastScroll(fragment, tab, oldPercent, shadowOpacity, oldRange, newRange);
    }

    @Override
    public final PageProvider getPageProvider(Uri uri) {
        return "operaui".equals(uri.getScheme()) ? fragment.entries.get(uri.getHost()) : null;
    }

}
