/*
 * Posts a news push as a custom-layout notification once its large icon has loaded or has been
 * found missing. Tapping it broadcasts the push bundle to the push library's notification
 * receiver. The title and text come from the extra bundle, and the defaults and priority come from
 * its flags. After posting, the id is removed from the pending list, which may stop the service.
 */
package unnamed;

import com.opera.android.R;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.appboy.push.AppboyNotificationUtils;
import com.appboy.support.IntentUtils;
import android.support.v4.app.NotificationCompat;

final class PushBitmapCallback implements Listener<Bitmap> {
    final Context context;
    final Bundle bundle;

    PushBitmapCallback(final Context context, final Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
    }

    @Override
    public final void onEvent(final Bitmap bitmap) {
        final Intent clickReceiverIntent = new Intent("com.appboy.action.APPBOY_PUSH_CLICKED")
                .setClass(this.context, AppboyNotificationUtils.getNotificationReceiverClass())
                .putExtras(this.bundle);
        // FLAG_ONE_SHOT lets the click intent fire only once.
        final PendingIntent clickPendingIntent = PendingIntent.getBroadcast(this.context,
                IntentUtils.getRequestCode(), clickReceiverIntent, PendingIntent.FLAG_ONE_SHOT);
        final RemoteViews view = new RemoteViews(this.context
                .getPackageName(), R.layout.appboy_news_notification);
        if (bitmap != null) {
            view.setImageViewBitmap(R.id.com_appboy_image, bitmap);
        } else {
            view.setImageViewResource(R.id.com_appboy_image, R.drawable.notification_icon);
            view.setViewVisibility(R.id.image_wrapper, View.GONE);
        }
        final Bundle extras = this.bundle.getBundle("extra");
        view.setTextViewText(R.id.title, extras.getString("title"));
        view.setTextViewText(R.id.com_appboy_content, extras.getString("text"));
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context);
        final NotificationCompat.Builder icon = builder
                .setSmallIcon(R.drawable.notification_icon);
        icon.setContentIntent(clickPendingIntent);
        icon
                .setContent(view)
                .setVisibility(1);
        builder
                .setAutoCancel(true);
        // Flag bits map to defaults: 1 to 1, 2 to 2, 4 to 4, and 8 to 2 plus priority 2. For
        // example flags "9" gives defaults 3. Bit 0x10 only affects instant display.
        final int flags = NewsPushNotifications.getFlags(extras);
        int defaults = (flags & 1) != 0 ? 1 : 0;
        if ((flags & 2) != 0) {
            defaults |= 0x2;
        }
        if ((flags & 0x4) != 0) {
            defaults |= 0x4;
        }
        // Bit 8 ORs in 2, which bit 2 may already have set; flags "12" therefore give defaults 6
        // and priority 2.
        if ((flags & 0x8) != 0) {
            defaults |= 0x2;
            builder.setPriority(2);
        }
        builder
                .setDefaults(defaults);
        final NotificationManager notificationManager =
                (NotificationManager) this.context.getSystemService("notification");
        final String id = extras.getString("id");
        // The id is the push id's hash, so a second push with the same id replaces the earlier
        // notification instead of adding one.
        notificationManager.notify(id.hashCode(), builder.build());
        NewsPushNotifications.removeFromPending(this.context, id);
    }
}
