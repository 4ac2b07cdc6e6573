/*
 * Keeps one system notification per download under the tag "download_completed" and the download
 * id cast to int, plus a NotificationState per entry holding its start time and last shown
 * progress. NotificationDownloadListener drives it. updateNotification decides by download state
 * between a completion notification, cancelling, or showNotification, which builds the progress,
 * paused or failed view. shouldNotify gates both paths on the entry having started and its state
 * not being marked shown.
 */
package unnamed;

import com.opera.android.R;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.opera.Opera;
import com.opera.android.downloads.DownloadNotifierReceiver;

import java.util.HashMap;
import android.support.v4.app.NotificationCompat;

public final class DownloadNotifier {
    public final NotificationManager notificationManager;

    /**
     * Entries are created lazily in showNotification and dropped by the listener's
     * onDownloadRemoved; lookups depend on DownloadEntry's equals and hashCode.
     */
    public final HashMap<DownloadEntry, NotificationState> notifications =
            new HashMap<DownloadEntry, NotificationState>();

    DownloadListener listener = new NotificationDownloadListener(this);

    final Context context;

    public DownloadNotifier(final Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) this.context
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    final void showNotification(final DownloadEntry download) {
        // The first call creates the state, and its startTime stays as the notification's time for
        // the life of the entry.
        NotificationState state = this.notifications.get(download);
        int progress = download.getProgressPercent();
        long currentTime = SystemClock.elapsedRealtime();
        if (state == null) {
            state = new NotificationState();
            this.notifications.put(download, state);
        }
        // Recorded before the notification is built, so the next progress event is throttled
        // against this call.
        state.lastUpdate = currentTime;
        state.lastProgress = progress;

        Intent showDownloadsIntent =
                new Intent(this.context, Opera.class);
        showDownloadsIntent.setAction("com.opera.android.action.SHOW_DOWNLOADS");
        showDownloadsIntent.setData(download.getUri());
        showDownloadsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Each download's own data URI keeps its pending intent separate, and FLAG_UPDATE_CURRENT
        // refreshes a matching one instead of creating another.
        PendingIntent intent = PendingIntent.getActivity(
                this.context, 0, showDownloadsIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intent deleteIntent = new Intent(this.context, DownloadNotifierReceiver.class);
        deleteIntent.setAction("com.opera.android.action.DOWNLOAD_NOTIFICATION_DELETED");
        deleteIntent.setData(download.getUri());
        // The delete broadcast is attached only in the in-progress case below and fires at most
        // once.
        PendingIntent deleteIntentPending = PendingIntent.getBroadcast(this.context, 0, deleteIntent,
                PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context);
        NotificationCompat.Builder titled = builder
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(download.getDisplayName());
        titled.setContentIntent(intent);
        titled.setShowWhen(true).setWhen(state.startTime);
        // The switch below can still override these settings. For example, an in-progress entry at
        // 100 keeps the done icon but gets its progress bar and status text back from case 3.
        if (progress == 100) {
            builder
                    .setSmallIcon(android.R.drawable.stat_sys_download_done)
                    .setContentText(this.context
                            .getString(R.string.download_complete))
                    .setContentInfo(AppInfo.getDetailsText(this.context,
                            download)).setProgress(0, 0, false).setAutoCancel(true);
        }
        // Indexed by state - 1, so state must be between 1 and the table size. States with no
        // mapping read 0 and hit default, which keeps the builder as set above.
        switch (DownloadStateMap.stateCases[download.state - 1]) {
        case 3:
            // The bar is indeterminate while the total size is unknown.
            builder.setProgress(100, progress,
                    !download.hasKnownSize());
            builder.setDeleteIntent(deleteIntentPending);
            builder.setContentText(AppInfo.getStatusText(
                    this.context, download));
            break;
        case 2:
            builder
                    .setSmallIcon(android.R.drawable.ic_media_pause)
                    .setContentText(this.context
                            .getString(R.string.download_status_paused))
                    .setContentInfo(AppInfo.getStatusText(
                            this.context, download)).setAutoCancel(true);
            break;
        case 1:
            builder
                    .setSmallIcon(
                            android.R.drawable.stat_sys_download_done)
                    .setContentText(this.context
                            .getString(R.string.download_failed))
                    .setContentInfo(AppInfo.getStatusText(
                            this.context, download)).setProgress(0, 0,
                            false).setAutoCancel(true);
            break;
        default:
            break;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Ongoing notifications cannot be swiped away by the user.
            builder.setOngoing(true);
        }
        // The cast keeps only the low 32 bits of the id, so two ids equal in those bits share one
        // notification.
        this.notificationManager.notify("download_completed",
                (int)download.id, builder.build());
    }

    final boolean shouldNotify(final DownloadEntry download) {
        NotificationState state = this.notifications.get(download);
        // No state yet means the result depends only on whether the download started; once a state
        // is marked shown, the result is always false.
        return state != null && state.shown
                ? false
                : download.started;
    }

    public final void cancelNotification(final DownloadEntry entry) {
        this.notificationManager
                .cancel("download_completed", (int)entry.id);
    }

    // Shows the completion notification, drops it, or refreshes the progress notification, by download state.
    static void updateNotification(final DownloadNotifier notifier, final DownloadEntry download) {
        if (!notifier.shouldNotify(download)) {
            return;
        }

        if (download.state == DownloadEntryState.COMPLETE) {
            // Content-URI downloads get a fresh completion notification that opens the file. Other
            // completed downloads have their notification cancelled.
            if (download.isContentUri()) {
                NotificationState state = notifier.notifications
                        .get(download);
                PendingIntent intent =
                        BrowserDownloadManager.createOpenPendingIntent(download,
                                notifier.context);
                NotificationCompat.Builder n =
                        new NotificationCompat.Builder(
                                notifier.context);
                NotificationCompat.Builder titled = n.setSmallIcon(
                        android.R.drawable.stat_sys_download_done)
                        .setContentTitle(download.getDisplayName());
                titled.setContentIntent(intent);
                titled.setContentText(notifier.context
                                .getString(R.string.download_complete))
                        .setContentInfo(AppInfo
                                .getDetailsText(notifier.context,
                                        download)).setProgress(0, 0, false)
                        .setAutoCancel(true).setShowWhen(true)
                        .setWhen(state != null ? state.startTime
                                : System.currentTimeMillis());
                notifier.notificationManager.notify(
                        "download_completed", (int)download.id,
                        n.build());
            } else {
                notifier.notificationManager.cancel(
                        "download_completed", (int)download.id);
            }
        } else if (download.state == DownloadEntryState.CANCELLED) {
            // showNotification maps CANCELLED to its failed case. The in-progress and interrupted
            // states do nothing here; progress events update those separately.
            notifier.showNotification(download);
        }
    }
}
