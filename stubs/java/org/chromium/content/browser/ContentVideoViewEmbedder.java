// Stand-in for the web engine's ContentVideoViewEmbedder: enterFullscreenVideo(View) enters
// fullscreen with the video view, exitFullscreenVideo() leaves it.
package org.chromium.content.browser;

import android.view.View;

public interface ContentVideoViewEmbedder {
    void enterFullscreenVideo(View view);

    void exitFullscreenVideo();
}
