// Stand-in for the web engine's ContentVideoViewEmbedder: a(View) enters fullscreen with the video
// view, a() leaves it.
package org.chromium.content.browser;

import android.view.View;

public interface ContentVideoViewEmbedder {
    void a(View view);

    void a();
}
