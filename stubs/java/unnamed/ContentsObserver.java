// Stand-in for the web engine's WebContentsObserver, under the name the app uses: the events one
// WebContents reports. webContentsDestroyed() tells that the WebContents was destroyed. Made with a
// WebContents, it registers itself there.
package unnamed;

import org.chromium.content_public.browser.WebContents;

public abstract class ContentsObserver {
    private WebContents webContents;

    public ContentsObserver() {
    }

    public ContentsObserver(WebContents webContents) {
        this.webContents = webContents;
        webContents.addObserver(this);
    }

    /** Stops observing the WebContents it was made with. */
    public void destroy() {
        if (webContents != null) {
            webContents.removeObserver(this);
            webContents = null;
        }
    }

    /** statusCode is the HTTP status, 0 when nothing was fetched. */
    public void didNavigateMainFrame(String url, String baseUrl, boolean isNavigationToDifferentPage,
            boolean isFragmentNavigation, int statusCode) {
    }

    public void didStartNavigationToPendingEntry(String url) {
    }

    public void didStartProvisionalLoadForFrame(long frameId, long parentFrameId, boolean isMainFrame,
            String url, boolean isErrorPage, boolean isIframeSrcdoc) {
    }

    public void didFinishNavigation(boolean isMainFrame, boolean isErrorPage, boolean hasCommitted) {
    }

    public void renderProcessGone(boolean wasOomProtected) {
    }

    public void renderViewReady() {
    }

    public void didAttachInterstitialPage() {
    }

    public void didDetachInterstitialPage() {
    }

    public void didChangeThemeColor(int color) {
    }

    public void didFirstVisuallyNonEmptyPaint() {
    }

    public void webContentsDestroyed() {
    }
}
