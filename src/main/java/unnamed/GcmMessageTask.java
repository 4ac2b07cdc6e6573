/*
 * Hands one received GCM message to Chromium's GCMDriver, using the listener service's application
 * context. run sets the private data directory suffix before dispatching, so PathUtils is
 * configured before the driver handles the message. Sender id, message type and payload Bundle are
 * passed through unchanged.
 */
package unnamed;

import android.os.Bundle;

import com.opera.android.pushmessaging.OperaGcmListenerService;

import org.chromium.base.PathUtils;
import org.chromium.components.gcm_driver.GCMDriver;

public final class GcmMessageTask implements Runnable
{
    final OperaGcmListenerService service;
    final String senderId;
    final String messageType;
    final Bundle data;

    public GcmMessageTask(OperaGcmListenerService service, String senderId, String messageType, Bundle data)
    {
        this.service = service;
        this.senderId = senderId;
        this.messageType = messageType;
        this.data = data;
    }

    @Override
    public final void run() {
        PathUtils.setPrivateDataDirectorySuffix("opera", this.service.getApplicationContext());
        GCMDriver.onMessageReceived(this.service.getApplicationContext(), senderId, messageType, data);
    }
}
