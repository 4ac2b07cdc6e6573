/*
 * Defers a page load until a permission decision arrives. On grant, the stored parameters are
 * loaded through the tab's navigation controller; on denial, nothing happens.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumTab;

import org.chromium.content_public.browser.LoadUrlParams;

public final class LoadUrlTask
implements PermissionOutcomeCallback {
    final ChromiumTab tab;
    final LoadUrlParams params;

    public LoadUrlTask(ChromiumTab chromiumTab, LoadUrlParams loadUrlParams) {
        this.tab = chromiumTab;
        this.params = loadUrlParams;
    }

    @Override
    public final void onPermissionGranted() {
        this.tab.getNavigationController().loadUrl(this.params);
    }

    @Override
    public final void onPermissionDenied() {
    }
}
