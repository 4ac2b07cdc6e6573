/*
 * A background service that routes start intents by action. A new-push action unwraps the nested
 * push intent and hands it to NewsPushNotifications, and the postponed action shows notifications
 * that were held back. Binding is not supported.
 */
package com.opera.android.dashboard.newsfeed.notification;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.NewsPushNotifications;

public class NewsNotificationService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            switch (intent.getAction()) {
                case "com.opera.android.dashboard.notification.NEW_PUSH":
                    Intent pushIntent = intent.getParcelableExtra("push_intent");
                    // A push action that arrives without the nested extra is dropped without
                    // notice.
                    if (pushIntent != null) {
                        NewsPushNotifications.handlePush(getApplicationContext(), pushIntent);
                    }
                    break;
                case "com.opera.android.dashboard.notification.HANDLE_POSTPONED_NOTIFICATIONS":
                    NewsPushNotifications.showPostponedNotifications(getApplicationContext());
                    break;
            }
        }
        // Unknown actions and null intents fall through to the default start result.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
