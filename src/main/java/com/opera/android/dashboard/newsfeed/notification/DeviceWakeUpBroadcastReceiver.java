/*
 * Reacts to a system broadcast by asking NewsPushNotifications to start its postponed service; the
 * receiver keeps no state and ignores the intent.
 */
package com.opera.android.dashboard.newsfeed.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.NewsPushNotifications;

public class DeviceWakeUpBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NewsPushNotifications.startPostponedService(context);
    }
}
