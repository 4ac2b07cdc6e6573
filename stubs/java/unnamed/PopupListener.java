// Stand-in for the web engine's PopupZoomer tap listener of a ContentViewCore, under the name the
// app uses.
package unnamed;

import org.chromium.content.browser.ContentViewCore;

public class PopupListener {
    public final ContentViewCore core;

    public PopupListener(ContentViewCore core) {
        this.core = core;
    }
}
