/*
 * Bridges Android bind callbacks into AnalyticsServiceConnector, updating its messenger, bound
 * flag and retry budget directly.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

final class AnalyticsServiceConnection implements ServiceConnection {
    final AnalyticsServiceConnector connector;

    AnalyticsServiceConnection(AnalyticsServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void onServiceConnected(ComponentName className, IBinder service) {
        connector.messenger = new Messenger(service);
        connector.bound = true;
        // Each successful connection restores ten rebind attempts. The flush comes before the
        // callback, so queued messages go out first.
        connector.retriesLeft = 10;
        connector.flushQueue();

        if (connector.connectionCallback != null) {
            connector.connectionCallback.onConnected();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Clearing these makes later sends queue until rebinding succeeds.
        connector.messenger = null;
        connector.bound = false;
        connector.rebind();
    }
}
