/*
 * Takes over downloads started from a web app's own tabs. The download's web contents are matched
 * against the activity's tabs. On a match, the tab's progress is set to 100 and a DownloadEntry is
 * built with the item's initial state and external-manager flag. That entry is added to the
 * application's download list.
 */
package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.op.DownloadItem;
import com.opera.android.webapps.WebappActivity;

import org.chromium.content_public.browser.WebContents;

public final class WebappDownloadListener implements DownloadCreatedListener {

    final WebappActivity activity;

    public WebappDownloadListener(WebappActivity activity) {
        this.activity = activity;
    }


    @Override
    public final boolean handleDownloadCreated(DownloadItem downloadItem, String lastFilePath,
                                         DownloadItem.DownloadState initialStatus, boolean useExternalManager) {
        Tab webappTab = activity.getNavigationController().findTabByContents((WebContents) downloadItem.GetJavaWebContents());
        if (webappTab != null) {
            webappTab.setProgress(100);
            DownloadEntry downloadEntry = new DownloadEntry(
                    activity,
                    downloadItem,
                    null,
                    initialStatus,
                    useExternalManager,
                    null,
                    false
            );
            OperaApplication.getOperaApplication(activity).getScopeManager().downloads.addDownload(downloadEntry, true);
            // True tells the caller the download was taken; false, returned when no tab matches,
            // leaves it untaken.
            return true;
        }
        return false;
    }
}
