package unnamed;

/**
 * Whether feed videos may start loading on their own: only on Wi-Fi.
 */
public final class NetworkStatus {
    private NetworkStatus() {}

    public static boolean canAutoload() {
        return SearchTracker.isWifiConnected();
    }
}
