/*
 * A snapshot of the active network, taken once from ConnectivityManager. get reads
 * getActiveNetworkInfo, and the constructor turns that info into four flags.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The state of the active network, as Platform hands it to the native layer. */
public final class ConnectivityState {
    public final boolean connected;
    public final boolean hipri;
    public final boolean wifi;
    public final boolean roaming;

    private ConnectivityState(NetworkInfo info) {
        // With no active network the info is null, so every flag is false.
        connected = info != null && info.isConnected();
        hipri = info != null && info.getType() == ConnectivityManager.TYPE_MOBILE_HIPRI;
        wifi = info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
        roaming = info != null && info.isRoaming();
    }

    /**
     * Each call reads the state again; an instance does not follow later network changes.
     */
    public static ConnectivityState get(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return new ConnectivityState(manager.getActiveNetworkInfo());
    }
}
