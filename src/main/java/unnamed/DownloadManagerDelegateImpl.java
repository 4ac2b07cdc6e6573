/*
 * Handles the native request for a download's save path. It finds the entry by id, gives it a
 * unique file name, stores the native callback and runs any action queued on the entry. If the
 * download was already waiting to finish, the callback is answered at once. A tab that owns the
 * download is then asked to show the download dialog.
 */
package unnamed;

import com.opera.android.op.OpCallback;
import com.opera.android.op.OperaDownloadManagerDelegate;

/**
 * Connects native download-path prompts to the matching BrowserDownloadManager entries.
 */
public final class DownloadManagerDelegateImpl
extends OperaDownloadManagerDelegate {
    private final BrowserDownloadManager downloadManager;

    public DownloadManagerDelegateImpl(BrowserDownloadManager downloadManager2, boolean offTheRecord) {
        super(offTheRecord);
        this.downloadManager = downloadManager2;
    }

    @Override
    public final void OnShowDownloadPathDialog(long downloadId, OpCallback opCallback, String path) {
        DownloadEntry downloadEntry = this.downloadManager.findDownloadById(downloadId);
        if (downloadEntry == null) {
            // An unknown id throws instead of continuing with no entry.
            throw new IllegalStateException("No download for id: " + downloadId);
        }
        downloadEntry.resolveUniqueName(path);
        // Stored before the pending action runs and before invokeCallback, which come after it.
        downloadEntry.opCallback = opCallback;
        downloadEntry.runPendingAction();
        // The callback is answered here only when completion was already pending; otherwise it
        // stays on the entry.
        if (downloadEntry.completionPending) {
            downloadEntry.invokeCallback();
        }
        Tab eventHandler = downloadEntry.getOwner();
        // Downloads with no owning tab get no dialog.
        if (eventHandler != null) {
            eventHandler.navigationHandler.showDialog(new DownloadDialogController(this.downloadManager, downloadEntry));
        }
    }
}
