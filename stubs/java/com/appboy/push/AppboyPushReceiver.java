// Stand-in for the Appboy SDK's push receiver: a tapped notification (APPBOY_PUSH_CLICKED) is
// handed on, as the SDK does, to the app's own receiver as the opened-notification broadcast
// (<package>.intent.APPBOY_NOTIFICATION_OPENED) with the push's extras.
package com.appboy.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppboyPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.appboy.action.APPBOY_PUSH_CLICKED".equals(intent.getAction())) {
            context.sendBroadcast(new Intent(context.getPackageName() + ".intent.APPBOY_NOTIFICATION_OPENED")
                    .setPackage(context.getPackageName()).putExtras(intent));
        }
    }
}
