// Stand-in for Google Play services' GcmNetworkManager, under the name the app uses: schedules a
// one-off task of a GcmTaskService and cancels it. A due task starts the service with its
// "tag" extra, as GcmTaskService expects; the alarm stands in for the network condition.
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.google.android.gms.gcm.GcmTaskService;

public final class TaskScheduler {
    private final Context context;

    private TaskScheduler(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static TaskScheduler getInstance(Context context) {
        return new TaskScheduler(context);
    }

    /** Runs the service's task with this tag once, no sooner than the delay. */
    public void schedule(String tag, Class<? extends GcmTaskService> service, long delayMs) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarms.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + delayMs, pendingIntent(tag, service));
    }

    public void cancelTask(String tag, Class<? extends GcmTaskService> service) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarms.cancel(pendingIntent(tag, service));
    }

    private PendingIntent pendingIntent(String tag, Class<? extends GcmTaskService> service) {
        Intent intent = new Intent(context, service).putExtra("tag", tag);
        return PendingIntent.getService(context, tag.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
