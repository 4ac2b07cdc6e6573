/*
 * A started service that performs browser startup on request while holding a partial wake lock,
 * then fires a PendingIntent supplied by the caller. requestUpdate puts that PendingIntent into
 * the start intent. onStartCommand acquires the wake lock and passes the service, start id, wake
 * lock and PendingIntent to an UpdateCompletionCallback handed to
 * BrowserStartupManager.requestStartup. finishUpdate takes the same values and undoes that setup
 * in reverse.
 */
package com.opera.android.phantom.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

import com.opera.android.OperaApplication;

import unnamed.AppServices;
import unnamed.BrowserStartupManager;
import unnamed.AppInfo;
import unnamed.UpdateCompletionCallback;

public class UpdateLibraryService extends Service {

    private static final String ACTION_REQUEST_LIBRARY_UPDATE =
            "com.opera.android.phantom.ACTION_REQUEST_LIBRARY_UPDATE";
    private static final String INTENT_EXTRA_NAME = "PENDING_INTENT";

    public static void finishUpdate(UpdateLibraryService service, int startId,
                                    PowerManager.WakeLock wakeLock, PendingIntent pendingIntent) {
        // A null PendingIntent means nobody is notified. A cancelled one throws CanceledException,
        // which is swallowed so the wake lock is still released.
        if (pendingIntent != null) {
            try {
                pendingIntent.send();
            }
            catch (PendingIntent.CanceledException e1) {
            }
        }
        wakeLock.release();
        // stopSelf(startId) stops the service only if no newer start request has arrived since
        // this one.
        service.stopSelf(startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (ACTION_REQUEST_LIBRARY_UPDATE.equals(intent.getAction())) {
            PendingIntent pendingIntent =
                    (PendingIntent) intent.getParcelableExtra(INTENT_EXTRA_NAME);
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    "UpdateLibraryWakelockTag");
            // Acquired with no timeout, so it is held until finishUpdate releases it.
            wakeLock.acquire();
            AppInfo.initCommandLine(((OperaApplication) AppServices.getContext()).commandLine);
            BrowserStartupManager.requestStartup(
                    new UpdateCompletionCallback(this, startId, wakeLock, pendingIntent));
            // If the process dies before stopSelf, the system restarts the service and redelivers
            // this same intent, PendingIntent included.
            return START_REDELIVER_INTENT;
        }
        // Any other action is ignored and does not ask for a restart.
        return START_NOT_STICKY;
    }

    public static void requestUpdate(Context context, PendingIntent action) {
        Intent requestIntent = new Intent(ACTION_REQUEST_LIBRARY_UPDATE);
        requestIntent.setClass(context.getApplicationContext(), UpdateLibraryService.class);
        requestIntent.putExtra(INTENT_EXTRA_NAME, action);
        context.startService(requestIntent);
    }
}
