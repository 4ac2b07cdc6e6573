/*
 * Sends analytics messages to AnalyticsService over a bound Messenger. Each send method builds a
 * Message with its code, int args and an optional Bundle, then hands it to sendMessage. While
 * unbound, sendMessage queues the message; once bound, it flushes the queue and then sends.
 * AnalyticsServiceConnection fills in messenger, bound and retriesLeft when the bind succeeds or
 * drops, and a RemoteException leads to rebind. start stores the context that bindService, rebind
 * and the data-bundle senders use.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.opera.android.analytics.AnalyticsService;
import com.opera.android.analytics.CustomEvent;

import java.util.ArrayDeque;
import java.util.Queue;

public final class AnalyticsServiceConnector {
    private final Queue<Message> pendingMessages;
    ConnectionCallback connectionCallback;
    Messenger messenger;
    boolean bound;
    int retriesLeft;
    private Context context;
    private ServiceConnection connection;

    public AnalyticsServiceConnector() {
        pendingMessages = new ArrayDeque<>();
        connection = new AnalyticsServiceConnection(this);
        // With zero retries until the first connection sets ten, rebind does nothing before then.
        retriesLeft = 0;
    }

    public final void start(Context context) {
        // The context is kept for rebinding and data bundles. stop unbinds and clears it.
        this.context = context;
        bindService();
    }

    public final void stop() {
        if (context != null) {
            context.unbindService(connection);
            bound = false;
            // Once context is null, rebind stops trying to reconnect.
            context = null;
        }
    }

    final void sendDataSync() {
        Message msg = Message.obtain(null, 3);
        Bundle data = AnalyticsHelper.createDataBundle(context);
        msg.setData(data);
        sendMessage(msg);
    }

    final void sendDataUpdate() {
        Message msg = Message.obtain(null, 2);
        Bundle data = AnalyticsHelper.createDataBundle(context);
        msg.setData(data);
        sendMessage(msg);
    }

    final void sendPing() {
        sendMessage(Message.obtain(null, 1));
    }

    final void sendIntPair(int key, int amount) {
        Message msg = Message.obtain(null, 4, key, amount);
        sendMessage(msg);
    }

    final void sendDataName(String name) {
        // Shares code 4 with sendIntPair. Here arg1 is -1 and arg2 is 1, and the name travels in
        // the Bundle.
        Message msg = Message.obtain(null, 4, -1, 1);
        Bundle data = new Bundle();
        data.putString("com.opera.android.browser.DATA_NAME", name);
        msg.setData(data);
        sendMessage(msg);
    }

    public final void sendCustomEvent(CustomEvent customEvent) {
        Message msg = Message.obtain(null, 5);
        Bundle data = new Bundle();
        data.putParcelable("com.opera.android.browser.DATA_VALUE", customEvent);
        msg.setData(data);
        sendMessage(msg);
    }

    final void sendFlag(boolean value) {
        // arg1 is always 9 here, and the flag travels as 1 or 0 in arg2.
        Message msg = Message.obtain(null, 6, 9, value ? 1 : 0);
        sendMessage(msg);
    }

    final void sendValueChange(int key, int value) {
        Message msg = Message.obtain(null, 7, key, value);
        sendMessage(msg);
    }

    final void sendLongValue(int key, long value) {
        // A long does not fit the int args, so it goes in the Bundle while arg1 carries the key.
        Message msg = Message.obtain(null, 8);
        msg.arg1 = key;
        Bundle data = new Bundle();
        data.putLong("com.opera.android.browser.DATA_VALUE", value);
        msg.setData(data);
        sendMessage(msg);
    }

    final void sendMessage(Message msg) {
        if (!bound) {
            // While not bound, keep at most 20 messages and drop the oldest.
            pendingMessages.offer(msg);
            if (pendingMessages.size() > 20) {
                pendingMessages.poll();
            }
            return;
        }
        try {
            // Flushing first keeps queued messages ahead of this one.
            flushQueue();
            messenger.send(msg);
        } catch (RemoteException e) {
            rebind();
        }
    }

    final void flushQueue() {
        if (!bound) {
            return;
        }
        try {
            while (!pendingMessages.isEmpty()) {
                messenger.send(pendingMessages.poll());
            }
        } catch (RemoteException e) {
            rebind();
        }
    }

    final void rebind() {
        // Each rebind spends one retry, so at most ten rebinds happen between successful
        // connections.
        if (context != null && retriesLeft != 0) {
            retriesLeft--;
            context.unbindService(connection);
            bindService();
        }
    }

    private void bindService() {
        Intent intent = new Intent(context, AnalyticsService.class);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }
}
