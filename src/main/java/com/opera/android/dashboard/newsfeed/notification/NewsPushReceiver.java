package com.opera.android.dashboard.newsfeed.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.DeepLinkRouter;
import unnamed.NewsPushNotifications;

/**
 * Receives the news pushes that Appboy hands on as received and passes each to the news
 * notification service, which shows it at once or keeps it until the screen is unlocked. A push
 * whose notification was tapped (handed on as opened) has its uri routed as a deep link.
 */
public class NewsPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().endsWith(".intent.APPBOY_NOTIFICATION_OPENED")) {
            DeepLinkRouter.route(intent.getStringExtra("uri"));
        } else {
            NewsPushNotifications.dispatchPush(context, intent);
        }
    }
}
