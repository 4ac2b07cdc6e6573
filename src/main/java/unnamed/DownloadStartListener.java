/*
 * Claims a newly created download for the tab whose web contents started it, setting that tab's
 * progress to 100 and adding a DownloadEntry to the application's download list. Returns false,
 * with nothing changed, when no tab matches.
 */
package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.op.DownloadItem;

import org.chromium.content_public.browser.WebContents;

final class DownloadStartListener implements DownloadCreatedListener {
    final BaseBrowserActivity host;

    DownloadStartListener(BaseBrowserActivity host) {
        this.host = host;
    }

    @Override
    public final boolean handleDownloadCreated(DownloadItem item, String fileName,
            DownloadItem.DownloadState state, boolean success) {

        // A destroyed browser (its listener stays in the shared observer) holds no tabs.
        TabCollection tabs = host.getNavigationController();
        Tab tab = tabs == null ? null : tabs.findTabByContents((WebContents) item.GetJavaWebContents());
        if (tab == null) {
            return false;
        }

        tab.setProgress(100);

        final DownloadEntry entry = new DownloadEntry(host, item, null, state, success, tab, false);
        OperaApplication.getOperaApplication(host).getScopeManager().downloads.addDownload(entry, false);
        return true;
    }
}
