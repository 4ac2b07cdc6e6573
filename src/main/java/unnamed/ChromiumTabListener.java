/*
 * Base listener for tab events whose handlers all have empty bodies, so a subclass overrides only
 * the events it needs and every other event is ignored. TabContainerListener, for example,
 * overrides four: page load finished, renderer gone, renderer recovered and URL changed.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumTab;

import org.chromium.content_public.browser.WebContents;

/**
 * Additional events from the Tab that the container is interested in.
 */
public class ChromiumTabListener
{
    /**
     * A subclass that overrides nothing here receives every event and does no work.
     */
    public void onPageCommitted(ChromiumTab tab, WebContents webContents) {}
    public void onTabShown(ChromiumTab tab) {}
    public void onTabHidden(ChromiumTab tab) {}
    public void onPageLoadFinished(ChromiumTab tab) {}
    public void onUrlChanged(String url) {}
    public void onSurfaceChanged(int format, int width, int height) {}
    public void onDialogRequested(int type, String label, boolean checked, int index) {}
    public void onPause() {}
    public void onResume() {}
    public void onTabSelected(ChromiumTab tab) {}
    public void onCrashed() {}
    public void onProgressChanged(int progress) {}
    public void onLoadError(int errorCode) {}
    public void onTabDestroyed(ChromiumTab tab) {}
    public void onFullscreenChanged(ChromiumTab tab, boolean fullscreen) {}
    /**
     * TabContainerListener uses this and onRendererRecovered as a pair to show and then remove its
     * crash view.
     */
    public void onRendererGone(ChromiumTab chromiumTab) {}
    public void onRendererRecovered(ChromiumTab tab) {}
    public void onNavigationStateChanged(ChromiumTab tab, boolean canGoBack, boolean canGoForward) {}
    public void onStop() {}
    public void onTabActivated(ChromiumTab tab) {}
    public void onNavigationError(int errorCode) {}
    public void onStart() {}
    public void onSecurityStateChanged(ChromiumTab tab, boolean secure, boolean warning, boolean error, String text) {}
    public void onThemeColorChanged(int color) {}
    public void onOverscrollChanged(boolean event_unhandled) {}
    public void onSslStateChanged(boolean secure) {}
}
