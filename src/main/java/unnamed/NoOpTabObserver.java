package unnamed;

/**
 * Empty implementation of {@link TabObserver2} for clients to extend.
 */
public class NoOpTabObserver implements TabObserver2{
    @Override
    public void onUrlChanged(Tab2 tab, String url) {}

    @Override
    public void onCrashed(Tab2 tab) {}

    @Override
    public void onLoadError(Tab2 tab, int errorCode) {}

    @Override
    public void onSecurityStateChanged(Tab2 tab, boolean willRestoreState, boolean incognito,
            boolean started, String originalUrl) {
    }

    @Override
    public void onResume(Tab2 tab) {}

    @Override
    public void onDialogRequested(Tab2 tab, boolean closing) {}

    @Override
    public void onStart(Tab2 tab) {}

    @Override
    public void onAppearanceChanged(Tab2 tab) {}

    @Override
    public void onPause(Tab2 tab) {}

    @Override
    public void onStop(Tab2 tab) {}

    @Override
    public void onTabActivated(Tab2 tab) {}

    @Override
    public void onLoadingChanged(Tab2 tab, boolean loading) {}

    /**
     * Declared final, unlike the other callbacks, so a subclass cannot override it and navigation
     * errors always reach this empty body.
     */
    @Override
    public final void onNavigationError(Tab2 tab, int status) {}

    @Override
    public void onProgressChanged(Tab2 tab, int progress) {}
}
