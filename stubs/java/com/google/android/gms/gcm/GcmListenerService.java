// Stand-in for Google Play services' GcmListenerService: a service that hands each received GCM
// intent (a "from" sender and the message extras) to onMessageReceived, and send errors to
// onSendError.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import unnamed.GcmClient;

public abstract class GcmListenerService extends Service {
    public void onMessageReceived(String from, Bundle data) {
    }

    public void onSendError(String msgId, String error) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            String type = GcmClient.getMessageType(intent);
            if ("send_error".equals(type)) {
                onSendError(extras.getString("google.message_id"), extras.getString("error"));
            } else if ("gcm".equals(type)) {
                String from = extras.getString("from");
                extras.remove("from");
                extras.remove("message_type");
                onMessageReceived(from, extras);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
