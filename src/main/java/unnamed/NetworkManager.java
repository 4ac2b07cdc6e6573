package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.opera.android.browser.obml.Platform;

/**
 * Hands connectivity changes on to the platform layer (Platform.onConnectivityChanged). While the
 * browser is paused changes are not passed on; resume passes on the state of that moment.
 */
public final class NetworkManager extends BroadcastReceiver {
    private final Context context;
    public boolean paused;

    NetworkManager(Context context) {
        this.context = context;
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public final void resume() {
        paused = false;
        report();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!paused) {
            report();
        }
    }

    private void report() {
        ConnectivityState state = ConnectivityState.get(context);
        Platform.onConnectivityChanged(state.connected, state.hipri, state.wifi, state.roaming);
    }
}
