/*
 * Re-runs the registrar's expiry check when the delayed message from scheduleExpiry arrives, and
 * registration starts again once the token has expired.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class RegistrarHandlerCallback implements Handler.Callback {
    static final int MSG_SCHEDULE_EXPIRY = 1;
    final GcmRegistrar registrar;

    RegistrarHandlerCallback(GcmRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        boolean handled = false;
        switch (msg.what) {
            case MSG_SCHEDULE_EXPIRY:
                handled = true;
                registrar.scheduleExpiry();
                break;
        }
        // Any other message code returns false, so the Handler's own handling deals with it.
        return handled;
    }
}
