// Stand-in for the web engine's PopupZoomer visibility listener of a ContentViewCore, under the
// name the app uses.
package unnamed;

import org.chromium.content.browser.ContentViewCore;

public class PopupHandler {
    public final ContentViewCore core;

    public PopupHandler(ContentViewCore core) {
        this.core = core;
    }
}
