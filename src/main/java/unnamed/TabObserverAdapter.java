package unnamed;

/**
 * A TabListener for observers that want only a few of a tab's events: each event does nothing,
 * and four are handed to the hooks below: a new URL (onLoadStarted), the page's theme color, which
 * the tab relays through onNavigationError (TabNavigationObserver.didChangeThemeColor), a load
 * error, and the first visually non-empty paint, relayed as onStart (hideSplash).
 */
public abstract class TabObserverAdapter extends TabListener {

    /** A navigation started, to a new URL. */
    public void onLoadStarted() {
    }

    /** The page's theme color. */
    public void onProgress(int color) {
    }

    public void onLoadError(int errorCode, String description, boolean isMainFrame) {
    }

    /** The page painted something, so it can be shown. */
    public void hideSplash() {
    }

    @Override
    public void onCrashed() {
    }

    @Override
    public void onLoadError(int errorCode) {
        onLoadError(errorCode, null, true);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onNavigationError(int color) {
        onProgress(color);
    }

    @Override
    public void onStart() {
        hideSplash();
    }

    @Override
    public void onAppearanceChanged() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onLoadingChanged(boolean loading) {
    }

    @Override
    public void onProgressChanged(int progress) {
    }

    @Override
    public void onDialogRequested(int state, String title, boolean passive) {
    }

    @Override
    public void onUrlChanged(String url) {
        onLoadStarted();
    }

    @Override
    public void onSecurityStateChanged(boolean secure, boolean issue, boolean misconfigured, String title) {
    }

    @Override
    public void onRendererGone() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onTabActivated() {
    }
}
