/*
 * Receives the outcome of a browser startup request.
 */
package unnamed;

public interface StartupListener {
    void onFailed();

    void onStarted();
}
