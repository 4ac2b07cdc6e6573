// Stand-in for the web engine's connection type observer of NetworkChangeNotifier, under the name
// the app uses.
package unnamed;

public interface DownloadCallbacks {
    void onConnectionTypeChanged(int connectionType);
}
