package com.opera.android.phantom.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.TextDirectionUtils;

/**
 * Started by HandlerService once it is in the foreground: takes the same notification id (100)
 * into the foreground and leaves it again with the notification removed, then stops.
 */
public class AuxService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(100, TextDirectionUtils.createForegroundNotification(this));
        stopForeground(true);
        stopSelf();
        return START_NOT_STICKY;
    }
}
