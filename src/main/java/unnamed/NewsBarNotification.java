/*
 * Holds the news bar notification, its RemoteViews and its play state, and reposts the
 * notification under the service's tag with id 1 when the views change. An image target created
 * with each instance writes a loaded bitmap into the icon view and reposts.
 */
package unnamed;

import com.opera.android.R;
import android.app.Notification;
import android.support.v4.app.NotificationManagerCompat;
import android.widget.RemoteViews;

import com.squareup.picasso.Target;

import com.opera.android.dashboard.newsfeed.newsbar.NewsBarService;

public final class NewsBarNotification {
    public final Target bitmapListener;
    public RemoteViews remoteViews;
    public Notification notification;
    public boolean playing;

    private NewsBarNotification() {
        this.bitmapListener = new NewsBarBitmapListener(this);
    }

    // Overload through which code outside this class creates an instance.
    public NewsBarNotification(final byte unused) {
        this();
    }

    /**
     * Does nothing while remoteViews is null or the state is unchanged, so repeated calls with the
     * same value post nothing.
     */
    public final void setPlaying(final boolean playing) {
        if (this.remoteViews != null && this.playing != playing) {
            this.playing = playing;
            this.remoteViews.setImageViewResource(R.id.play_pause, playing ?
                    R.drawable.ic_notification_pause : R.drawable.ic_notification_play);
            this.updateNotification();
        }
    }

    public final void updateNotification() {
        if (this.notification != null) {
            NotificationManagerCompat.from(AppServices.getContext())
                    .notify(NewsBarService.getNotificationTag(), 1, this.notification);
        }
    }

    public final void loadLargeIcon() {
        AppInfo.getImageLoader().cancelRequest(this.bitmapListener);
    }
}
