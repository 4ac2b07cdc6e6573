/*
 * Run through InitGate by the BrowserDownloadManager constructor, this subscribes the manager to
 * connection type changes and turns on automatic connectivity detection.
 */
package unnamed;

import org.chromium.net.NetworkChangeNotifier;

final class NetworkRegistrar implements Runnable {
    final BrowserDownloadManager manager;

    NetworkRegistrar(final BrowserDownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        NetworkChangeNotifier.addConnectionTypeObserver(this.manager);
        NetworkChangeNotifier.setAutoDetectConnectivityState(true);
    }
}
