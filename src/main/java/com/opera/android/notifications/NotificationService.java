package com.opera.android.notifications;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.BrowserStartupManager;
import unnamed.NotificationIntentHandler;

/**
 * Takes the click and close intents of the web notifications (com.opera.android.notification.CLICK
 * and CLOSE) and hands each to NotificationIntentHandler once the browser has started.
 */
public class NotificationService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            BrowserStartupManager.requestStartup(new NotificationIntentHandler(this, intent));
        }
        return START_NOT_STICKY;
    }

    /** Without a started browser the intents can't be handled. */
    public static void onStartupFailed(NotificationService service) {
        service.stopSelf();
    }
}
