// Stand-in for the web engine's fullscreen video view: no video plays here. When the engine shows a
// page's video fullscreen (enterFullscreen), the tab's embedder hosts the view until the video
// leaves fullscreen; getContentVideoView() is the current one, if any.
package org.chromium.content.browser;

import android.view.View;

public class ContentVideoView {
    private static ContentVideoView current;
    private final ContentVideoViewEmbedder embedder;

    private ContentVideoView(ContentVideoViewEmbedder embedder) {
        this.embedder = embedder;
    }

    /** The engine's part of a page's video going fullscreen: its view goes to the tab's embedder. */
    public static ContentVideoView enterFullscreen(ContentVideoViewEmbedder embedder, View videoView) {
        current = new ContentVideoView(embedder);
        embedder.enterFullscreenVideo(videoView);
        return current;
    }

    public static ContentVideoView getContentVideoView() {
        return current;
    }

    public void exitFullscreen(boolean releaseMediaPlayer) {
        if (current == this) {
            current = null;
            embedder.exitFullscreenVideo();
        }
    }
}
