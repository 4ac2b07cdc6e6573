package unnamed;

import android.net.Uri;
import android.os.StatFs;

import com.opera.android.op.DownloadItem.DownloadState;
import com.opera.android.op.DownloadItemObserver;

/**
 * Copies native progress into the entry, retries one network failure, and reports finished jobs to
 * the stats manager.
 */
final class DownloadItemObserverImpl extends DownloadItemObserver {
    final DownloadEntry entry;

    DownloadItemObserverImpl(DownloadEntry downloadentry) {
        super();
        entry = downloadentry;
    }

    @Override
    public final void OnUpdated(long receivedBytes, long totalBytes, long currentBytes) {
        entry.receivedBytes = receivedBytes;
        entry.totalBytes = totalBytes;
        entry.currentBytes = currentBytes;
        // peakBytes keeps the largest currentBytes seen.
        if (currentBytes > entry.peakBytes)
        {
            entry.peakBytes = currentBytes;
        }

        DownloadEntry downloadentry = entry;
        for (DownloadEntryListener listener : entry.observers) {
            listener.onEntryProgress(downloadentry);
        }
    }

    @Override
    public final void OnStateChanged(DownloadState downloadstate, boolean isCancel) {
        boolean resumeInstead = false;
        // The first network-failure interruption is resumed instead of being applied, so observers
        // never see that INTERRUPTED; DownloadEntry.resume resets the count.
        if (downloadstate == DownloadState.INTERRUPTED && entry.item.WasLastInterruptReasonNetworkFailed() && entry.resumeAttempts <= 0)
            resumeInstead = true;
        if (resumeInstead)
        {
            entry.resumeAttempts++;
            entry.item.Resume();
        } else
        {
            entry.applyState(downloadstate, isCancel);
        }

        DownloadEntry downloadentry = entry;
        JobStatus status;
        // A record is sent even when the interruption was retried; any state outside these three
        // sends nothing.
        switch (downloadstate) {
        case CANCELLED:
            status = JobStatus.CANCELED;
            break;

        case INTERRUPTED:
            status = JobStatus.FAILED;
            break;

        case COMPLETE:
            status = JobStatus.COMPLETED;
            break;

        default:
            return;
        }

        TaskRecord record = new TaskRecord();
        record.setStatus(status);

        record.setCreatedAt(downloadentry.totalBytes);
        record.setUpdatedAt(downloadentry.receivedBytes);
        record.setStartedAt(downloadentry.item.GetStartTime().ToJavaTime());
        record.setFinishedAt(System.currentTimeMillis());
        record.setRetryCount(downloadentry.peakBytes);
        record.setOwner(downloadentry.item.GetLastInterruptReason());
        record.setName(downloadentry.item.GetOriginFromUrl());

        Uri uri = downloadentry.directoryUri;
        // Entries without their own directory fall back to the default download directory.
        if (uri == null) {
            uri = AppServices.getSettings().getDownloadsLocation();
        }

        record.setNote(uri.getPath());

        // Free space is measured only for filesystem paths, not content URIs.
        if (!downloadentry.isContentUri()) {
            try {
                record.setPriority(AppInfo.getAvailableBytes(new StatFs(uri.getPath())));
            } catch (IllegalArgumentException e) {
                // StatFs rejects paths it cannot read; the value is left unset.
            }
        }

        SyncState syncState = new SyncState();
        syncState.getTasksCopy().add(record);

        AppServices.getAnalytics().onPageStateChanged(syncState);
    }
}
