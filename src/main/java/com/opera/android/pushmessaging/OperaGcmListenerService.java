package com.opera.android.pushmessaging;

import android.os.Bundle;

import org.chromium.base.ThreadUtils;

import unnamed.GcmListenerBase;
import unnamed.GcmMessageTask;

public class OperaGcmListenerService extends GcmListenerBase {

    @Override
    public final void onMessageReceived(String senderId, Bundle data) {
        // Messages without a "subtype" key are dropped and never reach the message task.
        if (!data.containsKey("subtype")) {
            return;
        }
        final String subtype = data.getString("subtype");
        ThreadUtils.a(new GcmMessageTask(this, subtype, senderId, data));
    }

    @Override
    public final void onSendError(String msgId, String error) {
        new StringBuilder("Error in sending message. Message id: ").append(msgId)
                .append(" Error: ").append(error);
    }
}
