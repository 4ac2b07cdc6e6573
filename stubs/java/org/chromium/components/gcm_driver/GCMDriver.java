// Stand-in for the web engine's GCM driver: keeps each push message handed to it (the engine's
// push handling is not rebuilt).
package org.chromium.components.gcm_driver;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class GCMDriver {
    public static final List<Object[]> messages = new ArrayList<>();

    public static synchronized void onMessageReceived(Context context, String senderId, String messageType, Bundle data) {
        messages.add(new Object[] {senderId, messageType, data});
    }
}
