package com.opera.android.dashboard.newsfeed.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.NewsPushNotifications;

/**
 * Receives the news pushes that Appboy hands on as received and passes each to the news
 * notification service, which shows it at once or keeps it until the screen is unlocked.
 */
public class NewsPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NewsPushNotifications.dispatchPush(context, intent);
    }
}
