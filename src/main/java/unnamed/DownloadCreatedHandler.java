/*
 * Handles downloads announced while saved downloads are being restored from disk. The constructor
 * starts that read on the default browser context's download manager. Each created item is then
 * wrapped in a DownloadEntry and added to the application's download list. Once reading finishes,
 * DiskReadObserver detaches this handler from DownloadCreationObserver.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.opera.android.OperaApplication;
import com.opera.android.op.DownloadHelper;
import com.opera.android.op.DownloadItem;
import com.opera.android.op.DownloadManager;
import com.opera.android.op.OperaBrowserContext;

import java.io.File;

final class DownloadCreatedHandler
implements DownloadCreatedListener {
    final DownloadCreationObserver owner;
    private DiskReadObserver readObserver;
    private final DownloadManager downloadManager;
    private final OperaApplication application;

    public DownloadCreatedHandler(DownloadCreationObserver downloadCreationObserver, OperaApplication operaApplication) {
        this.owner = downloadCreationObserver;
        // The observer must exist before ReadDownloadsFromDisk is called, because it is passed to
        // that call.
        this.readObserver = new DiskReadObserver(this);
        this.application = operaApplication;
        this.downloadManager = OperaBrowserContext.GetDownloadManager(OperaBrowserContext.GetDefaultBrowserContext());
        DownloadHelper.ReadDownloadsFromDisk(this.downloadManager, this.readObserver);
    }

    @Override
    public final boolean handleDownloadCreated(DownloadItem downloadItem, String path, DownloadItem.DownloadState downloadState, boolean offTheRecord) {
        boolean handled;
        // An item with a null or empty path is deleted and reported as not handled.
        if (TextUtils.isEmpty(path)) {
            downloadItem.delete();
            handled = false;
        } else {
            // Absolute file paths such as "/sdcard/a.pdf" become file URIs, and any other string
            // is parsed as a URI unchanged.
            Uri uri = path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path);
            DownloadEntry downloadEntry = new DownloadEntry(this.application, downloadItem, uri, downloadState, offTheRecord, null, true);
            // The entry is added with the flag true; handled is then true whatever addDownload
            // does.
            this.application.getScopeManager().downloads.addDownload(downloadEntry, true);
            handled = true;
        }
        return handled;
    }
}
