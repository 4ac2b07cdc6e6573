/*
 * Handles WebContents delegate calls for one ChromiumTab. Progress is forwarded only while the tab
 * is loading. When loading stops, a final 100 is sent if needed, the loading flag is cleared and
 * the finished page is reported. Other events are broadcast to each registered listener. The
 * loading flag read here is set by TabNavigationObserver.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumTab;

import org.chromium.components.web_contents_delegate_android.WebContentsDelegateAndroid;
import org.chromium.content.browser.ContentVideoViewEmbedder;
import org.chromium.content_public.browser.WebContents;

public class TabWebContentsDelegate
extends WebContentsDelegateAndroid {
    final ChromiumTab tab;

    public TabWebContentsDelegate(ChromiumTab chromiumTab) {
        this.tab = chromiumTab;
    }

    @Override
    public void webContentsCreated(WebContents webContents, long openerFrameId, String frameName, String targetUrl, WebContents newWebContents) {
        for (ChromiumTabListener tabEventListener : (ListenerList<ChromiumTabListener>)ChromiumTab.getListeners(this.tab)) {
            // Listeners receive the newly created contents, not the opener.
            tabEventListener.onPageCommitted(this.tab, newWebContents);
        }
    }

    /**
     * Popups that the tab's navigation delegate takes over get no new web contents.
     */
    @Override
    public boolean shouldCreateWebContents(String url) {
        return !this.tab.navigationInterceptor.shouldOverride(url);
    }

    @Override
    public final void onLoadProgressChanged(int progress) {
        // Progress reported outside a load is dropped, so reports after loading has finished don't
        // reach listeners.
        if (ChromiumTab.isLoading(this.tab)) {
            for (ChromiumTabListener tabEventListener : (ListenerList<ChromiumTabListener>)ChromiumTab.getListeners(this.tab)) {
                tabEventListener.onProgressChanged(progress);
            }
        }
    }

    @Override
    public void loadingStateChanged(boolean toDifferentDocument) {
        // Runs only while the tab is loading, so a second stop call does nothing.
        if (ChromiumTab.isLoading(this.tab)) {
            // If the last reported progress was below 100, for example 80, listeners get a 100
            // first; at 100 no duplicate is sent.
            if (this.mostRecentProgress != 100) {
                for (ChromiumTabListener tabEventListener : (ListenerList<ChromiumTabListener>)ChromiumTab.getListeners(this.tab)) {
                    tabEventListener.onProgressChanged(100);
                }
            }
            // Cleared before onPageLoadFinished, so listeners see the tab as no longer loading.
            ChromiumTab.setLoading(this.tab, false);
            for (ChromiumTabListener tabEventListener : (ListenerList<ChromiumTabListener>)ChromiumTab.getListeners(this.tab)) {
                tabEventListener.onPageLoadFinished(this.tab);
            }
        }
    }

    @Override
    public void rendererUnresponsive() {
        for (ChromiumTabListener tabEventListener : (ListenerList<ChromiumTabListener>)ChromiumTab.getListeners(this.tab)) {
            // An unresponsive renderer reaches listeners as onTabShown.
            tabEventListener.onTabShown(this.tab);
        }
    }

    @Override
    public void rendererResponsive() {
        for (ChromiumTabListener tabEventListener : (ListenerList<ChromiumTabListener>)ChromiumTab.getListeners(this.tab)) {
            // A renderer that becomes responsive again reaches listeners as onTabHidden.
            tabEventListener.onTabHidden(this.tab);
        }
    }

    @Override
    public void toggleFullscreenModeForTab(boolean enterFullscreen) {
        for (ChromiumTabListener tabEventListener : (ListenerList<ChromiumTabListener>)ChromiumTab.getListeners(this.tab)) {
            tabEventListener.onFullscreenChanged(this.tab, enterFullscreen);
        }
    }

    @Override
    public void visibleSSLStateChanged() {
        for (ChromiumTabListener tabEventListener : (ListenerList<ChromiumTabListener>)ChromiumTab.getListeners(this.tab)) {
            // isSecure is read again for each listener.
            tabEventListener.onSslStateChanged(this.tab.isSecure());
        }
    }

    @Override
    public void navigationStateChanged(int flags) {
        // Each flag bit is tested separately, so flags 9 reach both branches: onTabSelected first,
        // then onCrashed.
        if ((flags & 8) != 0) {
            for (ChromiumTabListener tabEventListener : (ListenerList<ChromiumTabListener>)ChromiumTab.getListeners(this.tab)) {
                tabEventListener.onTabSelected(this.tab);
            }
        }
        if ((flags & 1) != 0) {
            for (ChromiumTabListener tabEventListener : (ListenerList<ChromiumTabListener>)ChromiumTab.getListeners(this.tab)) {
                tabEventListener.onCrashed();
            }
        }
    }

    @Override
    public ContentVideoViewEmbedder getContentVideoViewEmbedder() {
        // Fullscreen video uses the embedder held by the tab.
        return ChromiumTab.getFullscreenVideoEmbedder(this.tab);
    }
}
