/*
 * Handles a broadcast that sets the compression setting from its TURBO_SETTING extra and answers
 * with RESULT_OK.
 */
package com.opera.android.browser;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppServices;
import unnamed.SettingsManager;

public class TurboSetReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SettingsManager settings = AppServices.getSettings();
        // Without the extra, the current value is written back unchanged.
        settings.putBoolean("compression", intent.getBooleanExtra("TURBO_SETTING", settings.getBoolean("compression")));
        setResultCode(Activity.RESULT_OK);
    }
}
