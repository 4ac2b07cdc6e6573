/*
 * Loads URLs for a BrowserTab by handing the params to its Tab delegate.
 */
package unnamed;

import org.chromium.content_public.browser.LoadUrlParams;

final class TabLoadUrlHandler implements UrlLoader {
    final BrowserTab tab;

    private TabLoadUrlHandler(BrowserTab tab) {
        this.tab = tab;
    }

    TabLoadUrlHandler(BrowserTab tab, byte b) {
        this(tab);
    }

    @Override
    public final void load(LoadUrlParams params) {
        // Loads requested before setTab has run are dropped.
        if (tab.tabDelegate != null) {
            tab.tabDelegate.openUrlParams(params);
        }
    }
}
