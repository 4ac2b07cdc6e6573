/*
 * Broadcast receiver that builds a ContextEvent from the receiving context for each broadcast,
 * ignoring the intent, and posts it on the event bus.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ContextEventReceiver extends BroadcastReceiver {
    private ContextEventReceiver() {
    }

    ContextEventReceiver(byte unused) {
        this();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        EventBus.post(ContextEvent.from(context));
    }
}
