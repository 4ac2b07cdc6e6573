package unnamed;

/**
 * A TabListener for observers that want only a few of a tab's events: each event does nothing,
 * and a load start, progress, load error and load end are handed to the hooks below.
 */
public abstract class TabObserverAdapter extends TabListener {

    /** A load started. */
    public void onLoadStarted() {
    }

    public void onProgress(int progress) {
    }

    public void onLoadError(int errorCode, String description, boolean isMainFrame) {
    }

    /** The load ended, so the page can be shown. */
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
    public void onNavigationError(int errorCode) {
    }

    @Override
    public void onStart() {
        onLoadStarted();
    }

    @Override
    public void onAppearanceChanged() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        if (!loading) {
            hideSplash();
        }
    }

    @Override
    public void onProgressChanged(int progress) {
        onProgress(progress);
    }

    @Override
    public void onDialogRequested(int state, String title, boolean passive) {
    }

    @Override
    public void onUrlChanged(String url) {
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
