package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.NotificationCompat;

import com.opera.android.phantom.service.HandlerService;

/** Helpers of the background services and their receivers. */
public final class TextDirectionUtils {
    private TextDirectionUtils() {
    }

    /** The notification that HandlerService and AuxService show while in the foreground (id 100). */
    public static Notification createForegroundNotification(Context context) {
        return new NotificationCompat.Builder(context)
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .build();
    }

    /** WRAP_CONTEXT: starts the service that runs the periodic tasks, with the given extras. */
    public static void handleWrapContext(Context context, Intent extras) {
        Intent intent = new Intent(context, HandlerService.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startService(intent);
    }

    /** Every intent the receivers get is passed here; none of them asks for more work. */
    public static void handleIntent(Intent intent) {
    }
}
