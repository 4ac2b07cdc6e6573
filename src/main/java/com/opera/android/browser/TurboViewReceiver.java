/*
 * Answers an ordered broadcast with the compression on/off state and byte counters read from the
 * application's stats object. These are returned as result extras with RESULT_OK.
 */
package com.opera.android.browser;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.opera.android.OperaApplication;

import unnamed.AppServices;
import unnamed.CompressionStats;

public class TurboViewReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        CompressionStats stats = ((OperaApplication) context.getApplicationContext()).serviceRegistry;
        boolean isTurboOn = AppServices.getSettings().getBoolean("compression");
        Bundle resultExtras = new Bundle();
        resultExtras.putBoolean("IS_TURBO_ON", isTurboOn);
        resultExtras.putLong("TURBO_TOTAL_BYTES", stats.getTurboCompressedBytes());
        // Saved bytes are uncompressed minus compressed: for example, 1000 uncompressed and 300
        // compressed gives 700. TURBO_TOTAL_BYTES reports only the compressed count.
        resultExtras.putLong("TURBO_SAVED_BYTES", stats.getTurboUncompressedBytes() - stats.getTurboCompressedBytes());
        setResultExtras(resultExtras);
        setResultCode(Activity.RESULT_OK);
    }
}
