// Stand-in for the web engine's WebContentsObserver inside ContentViewCore, under the name the app
// uses: watches the core's WebContents until destroy().
package unnamed;

import org.chromium.content.browser.ContentViewCore;

public class CoreWebContentsObserver extends ContentsObserver {
    private ContentViewCore core;

    public CoreWebContentsObserver(ContentViewCore core) {
        this.core = core;
        if (core.webContents != null) core.webContents.addObserver(this);
    }

    public void destroy() {
        if (core.webContents != null) core.webContents.removeObserver(this);
        core = null;
    }
}
