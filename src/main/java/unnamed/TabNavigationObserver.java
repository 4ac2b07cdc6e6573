/*
 * Turns web-contents events for one ChromiumTab into tab state updates and listener broadcasts. It
 * sets the tab's loading and ready flags and toggles the info bar around interstitial pages. It
 * marks tabs whose renderer died for detaching. URL, frame, paint, theme, navigation-finished and
 * destruction events are reported to every listener registered on the tab. Loading is switched on
 * here, and TabWebContentsDelegate switches it off.
 */
package unnamed;

import android.view.View;
import com.opera.android.browser.WebContentsWrapper;
import com.opera.android.browser.chromium.ChromiumTab;

import org.chromium.content_public.browser.NavigationController;

public final class TabNavigationObserver
extends TabWebObserver {
    final ChromiumTab tab;

    public TabNavigationObserver(ChromiumTab chromiumTab, WebContentsWrapper webContentsWrapper) {
        super(webContentsWrapper);
        this.tab = chromiumTab;
    }

    @Override
    public final void didStartNavigationToPendingEntry(String url) {
        // Loading is set before listeners hear the new URL, so they already see the tab as
        // loading.
        ChromiumTab.setLoading(this.tab, true);
        for (ChromiumTabListener tabEventListener : (ListenerList<ChromiumTabListener>)ChromiumTab.getListeners(this.tab)) {
            tabEventListener.onUrlChanged(url);
        }
    }

    @Override
    public final void renderProcessGone(boolean wasOomProtected) {
        // The tab is marked not ready before the checks below, so it stays not ready even when no
        // listener is told.
        ChromiumTab.setReady(this.tab, false);
        // Nothing more happens if the crash view is already shown or the activity is finishing.
        if (!ChromiumTab.getContainerView(this.tab).isCrashViewShown() && !this.tab.getActivity().isFinishing()) {
            // A tab stays attached only when its renderer was OOM-protected and the tab is active;
            // a background tab whose renderer died is always marked for detaching.
            if (!wasOomProtected || !this.tab.active) {
                ChromiumTab.markPendingDetach(this.tab);
            }
            for (ChromiumTabListener tabEventListener : (ListenerList<ChromiumTabListener>)ChromiumTab.getListeners(this.tab)) {
                tabEventListener.onRendererGone(this.tab);
            }
        }
    }

    @Override
    public final void renderViewReady() {
        // Ready is restored first; an active tab then gets its content view core's e() call before
        // listeners learn of the recovery.
        ChromiumTab.setReady(this.tab, true);
        if (this.tab.active) {
            this.tab.contentViewCore.e();
        }
        for (ChromiumTabListener tabEventListener : (ListenerList<ChromiumTabListener>)ChromiumTab.getListeners(this.tab)) {
            tabEventListener.onRendererRecovered(this.tab);
        }
    }

    @Override
    public final void didAttachInterstitialPage() {
        // The info bar container is hidden while an interstitial is attached, and listeners see
        // progress 100 followed by onStop.
        ChromiumTab.getInfoBarContainer(this.tab).setVisibility(View.INVISIBLE);
        for (ChromiumTabListener tabEventListener : (ListenerList<ChromiumTabListener>)ChromiumTab.getListeners(this.tab)) {
            tabEventListener.onProgressChanged(100);
        }
        for (ChromiumTabListener tabEventListener : (ListenerList<ChromiumTabListener>)ChromiumTab.getListeners(this.tab)) {
            tabEventListener.onStop();
        }
    }

    @Override
    public final void didDetachInterstitialPage() {
        // The info bars become visible again when the interstitial goes, and listeners get
        // onTabActivated for this tab.
        ChromiumTab.getInfoBarContainer(this.tab).setVisibility(View.VISIBLE);
        for (ChromiumTabListener tabEventListener : (ListenerList<ChromiumTabListener>)ChromiumTab.getListeners(this.tab)) {
            tabEventListener.onTabActivated(this.tab);
        }
    }

    @Override
    public final void didStartProvisionalLoadForFrame(long frameId, long parentFrameId, boolean isMainFrame, String url, boolean isErrorPage, boolean isIframeSrcdoc) {
        // Only a main-frame start switches loading on, and only if it is off; subframe starts just
        // notify listeners.
        if (isMainFrame && !ChromiumTab.isLoading(this.tab)) {
            ChromiumTab.setLoading(this.tab, true);
        }
        for (ChromiumTabListener tabEventListener : (ListenerList<ChromiumTabListener>)ChromiumTab.getListeners(this.tab)) {
            tabEventListener.onNavigationStateChanged(this.tab, isMainFrame, isErrorPage);
        }
    }

    @Override
    public final void didChangeThemeColor(int color) {
        for (ChromiumTabListener tabEventListener : (ListenerList<ChromiumTabListener>)ChromiumTab.getListeners(this.tab)) {
            // The theme color is forwarded through onNavigationError.
            tabEventListener.onNavigationError(color);
        }
    }

    @Override
    public final void didFirstVisuallyNonEmptyPaint() {
        for (ChromiumTabListener tabEventListener : (ListenerList<ChromiumTabListener>)ChromiumTab.getListeners(this.tab)) {
            // The first non-empty paint reaches listeners as onStart.
            tabEventListener.onStart();
        }
    }

    @Override
    public final void didFinishNavigation(boolean first, boolean second, boolean readEntryUrl) {
        String url = null;
        // The last committed entry's URL is looked up only when readEntryUrl is true; otherwise
        // listeners get null.
        if (readEntryUrl) {
            NavigationController navigationController = this.tab.getNavigationController();
            url = navigationController.getEntryAtIndex(navigationController.getLastCommittedEntryIndex()).url;
        }
        for (ChromiumTabListener tabEventListener : (ListenerList<ChromiumTabListener>)ChromiumTab.getListeners(this.tab)) {
            tabEventListener.onSecurityStateChanged(this.tab, first, second, readEntryUrl, url);
        }
    }

    @Override
    public final void webContentsDestroyed() {
        for (ChromiumTabListener tabEventListener : (ListenerList<ChromiumTabListener>)ChromiumTab.getListeners(this.tab)) {
            // Listeners are told the tab is destroyed, and this observer does nothing else.
            tabEventListener.onTabDestroyed(this.tab);
        }
    }
}
