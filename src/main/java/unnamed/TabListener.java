/*
 * Abstract set of tab callbacks for lifecycle, loading, navigation errors, dialogs, URL changes
 * and security state. A concrete subclass must implement every one of them, even those it ignores.
 */
package unnamed;

/**
 * Receives the events of one Tab; Tab and TabEventRelay call every registered listener.
 */
public abstract class TabListener {
    public abstract void onCrashed();

    public abstract void onLoadError(int errorCode);

    public abstract void onResume();

    public abstract void onNavigationError(int errorCode);

    public abstract void onStart();

    public abstract void onAppearanceChanged();

    public abstract void onPause();

    public abstract void onLoadingChanged(boolean loading);

    public abstract void onProgressChanged(int progress);

    public abstract void onDialogRequested(int state, String title, boolean passive);

    public abstract void onUrlChanged(String url);

    public abstract void onSecurityStateChanged(boolean secure, boolean issue, boolean misconfigured, String title);

    public abstract void onRendererGone();

    public abstract void onStop();

    public abstract void onTabActivated();
}
