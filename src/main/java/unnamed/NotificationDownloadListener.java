/*
 * Passes download events to a DownloadNotifier. Added, changed and completed events go through
 * updateNotification; removal cancels the notification and drops its state; progress events are
 * throttled before showNotification. Changes to private-mode downloads are skipped.
 */
package unnamed;

import android.os.SystemClock;

final class NotificationDownloadListener implements DownloadListener {
    final DownloadNotifier notifier;

    NotificationDownloadListener(final DownloadNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public final void onDownloadAdded(final DownloadEntry download) {
        DownloadNotifier.updateNotification(this.notifier, download);
    }

    @Override
    public final void onDownloadRemoved(final DownloadEntry download) {
        this.notifier.cancelNotification(download);
        // Dropping the state means a later notification for the same entry starts with a new
        // startTime.
        this.notifier.notifications.remove(download);
    }

    @Override
    public final void onDownloadChanged(final DownloadEntry download) {
        if (download.privateMode) {
            return;
        }
        DownloadNotifier.updateNotification(this.notifier, download);
    }

    @Override
    public final void onDownloadProgress(final DownloadEntry download) {
        if (!this.notifier.shouldNotify(download)) {
            return;
        }
        NotificationState state = this.notifier.notifications
                .get(download);
        boolean shouldShowNotification;
        if (state == null) {
            // The first progress event with no recorded state is shown immediately.
            shouldShowNotification = true;
        } else {
            int progress = download.getProgressPercent();
            boolean progressChanged =
                    state.lastProgress != progress
                            || !download.hasKnownSize();
            long timeSinceUpdate =
                    SystemClock.elapsedRealtime() - state.lastUpdate;
            // Example: with 40% shown at time T, 45% arriving 800 ms later is skipped, while 45%
            // at 1200 ms is shown. An unknown size always counts as changed, so then only the 1000
            // ms gap limits updates.
            boolean timeSinceUpdateBigEnough =
                    timeSinceUpdate >= 1000;
            shouldShowNotification =
                    progressChanged && timeSinceUpdateBigEnough;
        }
        if (shouldShowNotification) {
            this.notifier.showNotification(download);
        }
    }

    @Override
    public final void onDownloadCompleted(final DownloadEntry download) {
        DownloadNotifier.updateNotification(this.notifier, download);
    }

    @Override
    public final void onDownloadOpened(final DownloadEntry download) {
    }
}
