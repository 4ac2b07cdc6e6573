/*
 * Callback that receives a URL when it changes.
 */
package unnamed;

public interface UrlCallback {
    void onUrlChanged(String url);
}
