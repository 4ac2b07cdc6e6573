/*
 * Receives push messages and hands each one that carries a "subtype" key to a GcmMessageTask on
 * the UI thread; messages without that key are dropped. GcmListenerService calls onMessageReceived
 * on a background thread, which is why the handoff is needed.
 */
package com.opera.android.pushmessaging;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;

import org.chromium.base.ThreadUtils;

import unnamed.GcmMessageTask;

public class OperaGcmListenerService extends GcmListenerService {

    @Override
    public final void onMessageReceived(String senderId, Bundle data) {
        if (!data.containsKey("subtype")) {
            return;
        }
        final String subtype = data.getString("subtype");
        ThreadUtils.runOnUiThread(new GcmMessageTask(this, subtype, senderId, data));
    }

    @Override
    public final void onSendError(String msgId, String error) {
        new StringBuilder("Error in sending message. Message id: ").append(msgId)
                .append(" Error: ").append(error);
    }
}
