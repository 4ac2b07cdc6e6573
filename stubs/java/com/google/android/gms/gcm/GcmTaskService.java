// Stand-in for Google Play services' GcmTaskService: the service that runs scheduled tasks. An
// intent with a "tag" extra runs that task on a worker thread; the initialize action asks the
// service to schedule its tasks again.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmTaskService extends Service {
    public static final String SERVICE_ACTION_INITIALIZE = "com.google.android.gms.gcm.SERVICE_ACTION_INITIALIZE";

    public abstract int onRunTask(TaskParams params);

    public void onInitializeTasks() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (intent != null && SERVICE_ACTION_INITIALIZE.equals(intent.getAction())) {
            onInitializeTasks();
            stopSelf(startId);
        } else if (intent != null && intent.getStringExtra("tag") != null) {
            Bundle extras = intent.getBundleExtra("extras");
            final TaskParams params = new TaskParams(intent.getStringExtra("tag"), extras == null ? new Bundle() : extras);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    onRunTask(params);
                    stopSelf(startId);
                }
            }).start();
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
