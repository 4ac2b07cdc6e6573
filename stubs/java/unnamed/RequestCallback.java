// Stand-in for Audience Network's NativeAdsManager.Listener, under the name the app uses: told
// that the ads loaded, or of the error that ended the load.
package unnamed;

public interface RequestCallback {
    void onComplete();

    void onEvent(ResponseEvent e);
}
