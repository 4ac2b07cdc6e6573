// Stand-in for the web engine's WebContentsDelegateAndroid: the engine's calls into the embedder
// about one WebContents. mostRecentProgress is the last load progress reported to
// onLoadProgressChanged(int).
package org.chromium.components.web_contents_delegate_android;

import org.chromium.content.browser.ContentVideoViewEmbedder;
import org.chromium.content_public.browser.WebContents;

public class WebContentsDelegateAndroid {
    public int mostRecentProgress;

    public void onLoadProgressChanged(int progress) {
    }

    public void webContentsCreated(WebContents webContents, long openerFrameId, String frameName,
            String targetUrl, WebContents newWebContents) {
    }

    public boolean shouldCreateWebContents(String url) {
        return true;
    }

    public void loadingStateChanged(boolean toDifferentDocument) {
    }

    public void rendererUnresponsive() {
    }

    public void rendererResponsive() {
    }

    public void toggleFullscreenModeForTab(boolean enterFullscreen) {
    }

    public void visibleSSLStateChanged() {
    }

    public void navigationStateChanged(int flags) {
    }

    public void closeContents() {
    }

    public void activateContents() {
    }

    /** True when the engine is to make the history move by the offset itself. */
    public boolean onGoToEntryOffset(int offset) {
        return true;
    }

    public boolean isFullscreenForTabOrPending() {
        return false;
    }

    public ContentVideoViewEmbedder getContentVideoViewEmbedder() {
        return null;
    }
}
