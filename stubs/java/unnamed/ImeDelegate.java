// Stand-in for the web engine's ImeAdapter delegate of a ContentViewCore, under the name the app
// uses.
package unnamed;

import org.chromium.content.browser.ContentViewCore;

public class ImeDelegate {
    public final ContentViewCore core;

    public ImeDelegate(ContentViewCore core) {
        this.core = core;
    }
}
