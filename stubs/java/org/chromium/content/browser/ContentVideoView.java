// Stand-in for the web engine's fullscreen video view: no video plays here, so there is never a
// current one.
package org.chromium.content.browser;

public class ContentVideoView {
    public static ContentVideoView a() {
        return null;
    }

    public void exitFullscreen(boolean releaseMediaPlayer) {
    }
}
