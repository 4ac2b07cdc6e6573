/*
 * Base for web-contents observers that registers itself for certificate errors and contents events
 * on construction; onTabDetached does nothing by default.
 */
package unnamed;

import com.opera.android.browser.WebContentsWrapper;

public abstract class TabWebObserver extends ContentsObserver {
    public TabWebObserver(WebContentsWrapper webContentsWrapper) {
        webContentsWrapper.certificateErrorListeners.add(this);
        webContentsWrapper.getWebContents().addObserver(this);
    }

    public void onTabDetached() {
    }
}
