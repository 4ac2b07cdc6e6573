/*
 * Builds each notification with NotificationCompat and posts it with the page's id as tag and 0 as
 * number, so showing the same id again replaces the earlier notification. Click and close become
 * service intents carrying the id, the origin and the persistence flag, which NotificationService
 * receives. The single instance is created on the first getInstance call and also serves as the
 * engine's bridge.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

import com.opera.android.notifications.NotificationService;
import com.opera.android.op.DesktopNotificationDelegate;
import com.opera.android.op.NativeNotificationBridge;

import java.util.HashMap;
import java.util.Map;

/**
 * The web pages' notifications: the engine shows and closes them through this bridge. Each one is
 * an Android notification whose click and close go to NotificationService; one that is not
 * persistent keeps its page's delegate here, by id, until it is closed.
 */
public final class PendingNotificationRegistry extends NativeNotificationBridge {
    /**
     * Set only by getInstance, on its first call.
     */
    private static PendingNotificationRegistry instance;
    /**
     * Holds the delegates of non-persistent notifications only, keyed by the page's id.
     */
    public final Map<String, PendingNotification> notifications = new HashMap<>();

    public static PendingNotificationRegistry getInstance() {
        if (instance == null) {
            instance = new PendingNotificationRegistry();
        }
        return instance;
    }

    public static NativeNotificationBridge getNotificationBridge() {
        return getInstance();
    }

    @Override
    public void DisplayNotification(String id, boolean is_persistent, String title, String body, String icon, Object icon_bitmap, long timestamp, boolean has_image, int[] vibration_pattern, Object[] actions_icons, boolean silent, String origin, DesktopNotificationDelegate delegate) {
        // A persistent notification stores no delegate, so later lookups by its id find nothing
        // here.
        if (!is_persistent) {
            notifications.put(id, new PendingNotification(delegate));
        }
        Context context = AppServices.getContext();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setSmallIcon(2130837966)
                .setContentTitle(title)
                .setContentText(body)
                .setSubText(origin)
                .setWhen(timestamp)
                .setAutoCancel(true)
                .setContentIntent(createIntent(context, "com.opera.android.notification.CLICK", id, is_persistent, origin))
                .setDeleteIntent(createIntent(context, "com.opera.android.notification.CLOSE", id, is_persistent, origin));
        // Only a Bitmap is used as the large icon; any other object, null included, leaves none
        // set.
        if (icon_bitmap instanceof Bitmap) {
            builder.setLargeIcon((Bitmap) icon_bitmap);
        }
        // The int pattern is widened to the long array the builder takes, and a silent
        // notification never vibrates, even when a pattern is given.
        if (vibration_pattern != null && !silent) {
            long[] pattern = new long[vibration_pattern.length];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = vibration_pattern[i];
            }
            builder.setVibrate(pattern);
        }
        // Tag id with number 0 matches the cancel calls below.
        getManager(context).notify(id, 0, builder.build());
    }

    @Override
    public void CloseNotification(String id) {
        // Drops the delegate before cancelling; removing an id that is not held changes nothing.
        notifications.remove(id);
        getManager(AppServices.getContext()).cancel(id, 0);
    }

    @Override
    public void ClosePersistentNotification(String id) {
        // Nothing is stored for persistent notifications, so only the shown notification is
        // cancelled.
        getManager(AppServices.getContext()).cancel(id, 0);
    }

    /** The engine has dispatched a persistent notification's click or close: the service is done. */
    @Override
    public void DispatchDone(Object callback) {
        // Any callback that is not a Service is ignored.
        if (callback instanceof Service) {
            ((Service) callback).stopSelf();
        }
    }

    private static PendingIntent createIntent(Context context, String action, String id, boolean persistent, String origin) {
        Intent intent = new Intent(action, null, context, NotificationService.class)
                .putExtra("extra_id", id)
                .putExtra("extra_origin", origin)
                .putExtra("extra_is_persistent", persistent);
        // The request code comes from the action plus the id, so the click and close intents of
        // one notification, and those of different ids, stay separate pending intents.
        // FLAG_UPDATE_CURRENT refreshes the extras of a matching one.
        return PendingIntent.getService(context, (action + id).hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static NotificationManager getManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
