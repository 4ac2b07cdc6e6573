// Stand-in for the web engine's org.chromium.net.NetworkChangeNotifier: reads the connection type
// from the system's ConnectivityManager and tells observers when it changes.
// Connection types: 0 unknown, 1 ethernet, 2 wifi, 6 none, 7 bluetooth.
package org.chromium.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Caches the connection type read at creation in one app-wide instance; init must come first, as
 * the static methods use that instance, and each connectivity broadcast rereads the type and tells
 * observers only when it changes.
 */
public class NetworkChangeNotifier {
    // Stand-in for the web engine's NetworkChangeNotifier.ConnectionTypeObserver.
    public interface ConnectionTypeObserver {
        void onConnectionTypeChanged(int connectionType);
    }

    private static NetworkChangeNotifier instance;
    private final Context context;
    private final List<ConnectionTypeObserver> observers = new ArrayList<>();
    private BroadcastReceiver receiver;
    private int connectionType;

    private NetworkChangeNotifier(Context context) {
        this.context = context;
        connectionType = readConnectionType();
    }

    public static void init(Context context) {
        if (instance == null) instance = new NetworkChangeNotifier(context.getApplicationContext());
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public static NetworkChangeNotifier getInstance() {
        return instance;
    }

    public static void addConnectionTypeObserver(ConnectionTypeObserver observer) {
        instance.observers.add(observer);
    }

    /** Turns watching the system's connectivity broadcasts on or off. */
    public static void setAutoDetectConnectivityState(boolean autoDetect) {
        NetworkChangeNotifier n = instance;
        if (autoDetect && n.receiver == null) {
            n.receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    n.update();
                }
            };
            n.context.registerReceiver(n.receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } else if (!autoDetect && n.receiver != null) {
            n.context.unregisterReceiver(n.receiver);
            n.receiver = null;
        }
    }

    public int getCurrentConnectionType() {
        return connectionType;
    }

    private void update() {
        int type = readConnectionType();
        if (type == connectionType) return;
        connectionType = type;
        for (ConnectionTypeObserver o : new ArrayList<>(observers)) o.onConnectionTypeChanged(type);
    }

    private int readConnectionType() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return 6;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_ETHERNET: return 1;
            case ConnectivityManager.TYPE_WIFI: return 2;
            case ConnectivityManager.TYPE_BLUETOOTH: return 7;
            // Mobile networks give 0 here, unlike the engine, which reports them by their
            // generation.
            default: return 0;
        }
    }
}
