// Stand-in for the web engine's WebContentsObserver, under the name the app uses: the events one
// WebContents reports. a() tells that the WebContents was destroyed.
package unnamed;

public abstract class ContentsObserver {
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

    public void a() {
    }
}
