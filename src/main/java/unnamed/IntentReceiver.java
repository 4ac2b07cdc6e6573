package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class IntentReceiver extends BroadcastReceiver {
    private IntentReceiver() {
    }

    IntentReceiver(byte unused) {
        this();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Forwards both the context and the intent as one IntentContext event.
        EventBus.post(new IntentContext(context, intent));
    }
}
