/*
 * Receives updates from the DownloadItem and writes them into its DownloadEntry. Progress updates
 * copy the byte counts, track the peak and call onEntryProgress on each listener. A state change
 * either triggers one automatic resume after a network failure or is applied to the entry. For
 * cancelled, interrupted or complete states, a TaskRecord describing the download is then sent to
 * analytics.
 */
package unnamed;

import android.net.Uri;
import android.os.StatFs;

import com.opera.android.op.DownloadItem.DownloadState;
import com.opera.android.op.DownloadItemObserver;

final class DownloadItemObserverImpl extends DownloadItemObserver {
    final DownloadEntry entry;

    DownloadItemObserverImpl(DownloadEntry downloadEntry) {
        super();
        entry = downloadEntry;
    }

    @Override
    public final void OnUpdated(long receivedBytes, long totalBytes, long currentBytes) {
        entry.receivedBytes = receivedBytes;
        entry.totalBytes = totalBytes;
        entry.currentBytes = currentBytes;
        if (currentBytes > entry.peakBytes)
        {
            entry.peakBytes = currentBytes;
        }

        DownloadEntry downloadEntry = entry;
        for (DownloadEntryListener listener : entry.observers) {
            listener.onEntryProgress(downloadEntry);
        }
    }

    @Override
    public final void OnStateChanged(DownloadState downloadState, boolean isCancel) {
        boolean resumeInstead = false;
        // Only the first network-failure interruption since the last resume() is retried. With
        // resumeAttempts at 0 the item is resumed and the counter becomes 1; a second failure is
        // applied as INTERRUPTED.
        if (downloadState == DownloadState.INTERRUPTED && entry.item.WasLastInterruptReasonNetworkFailed() && entry.resumeAttempts <= 0)
            resumeInstead = true;
        if (resumeInstead)
        {
            entry.resumeAttempts++;
            entry.item.Resume();
        } else
        {
            entry.applyState(downloadState, isCancel);
        }

        DownloadEntry downloadEntry = entry;
        JobStatus status;
        // The switch uses the reported state, so an INTERRUPTED report is sent as FAILED even when
        // a resume was just started. IN_PROGRESS and other states send no record.
        switch (downloadState) {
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

        // Filled in order with the total bytes, received bytes, start time, finish time, peak
        // bytes, last interrupt reason and origin URL.
        record.setCreatedAt(downloadEntry.totalBytes);
        record.setUpdatedAt(downloadEntry.receivedBytes);
        record.setStartedAt(downloadEntry.item.GetStartTime().ToJavaTime());
        record.setFinishedAt(System.currentTimeMillis());
        record.setRetryCount(downloadEntry.peakBytes);
        record.setOwner(downloadEntry.item.GetLastInterruptReason());
        record.setName(downloadEntry.item.GetOriginFromUrl());

        // Uses the default downloads location when the entry has no directory of its own.
        Uri uri = downloadEntry.directoryUri;
        if (uri == null) {
            uri = AppServices.getSettings().getDownloadsLocation();
        }

        record.setNote(uri.getPath());

        // Free space is recorded only for non-content locations, which StatFs can read by path.
        if (!downloadEntry.isContentUri()) {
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
