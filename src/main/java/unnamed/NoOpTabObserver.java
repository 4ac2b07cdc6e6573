package unnamed;

/**
 * Empty implementation of {@link TabObserver2} for clients to extend.
 */
public class NoOpTabObserver implements TabObserver2{
    @Override
    public void onPageLoadStarted(Tab2 tab, String url) {}

    @Override
    public void onPageLoadFinished(Tab2 tab) {}

    @Override
    public void onPageLoadFailed(Tab2 tab, int errorCode) {}

    @Override
    public void onNavigationFinished(Tab2 tab, boolean willRestoreState, boolean incognito,
            boolean started, String originalUrl) {
    }

    @Override
    public void onDestroyed(Tab2 tab) {}

    @Override
    public void onClosingStateChanged(Tab2 tab, boolean closing) {}

    @Override
    public void onContentChanged(Tab2 tab) {}

    @Override
    public void onShown(Tab2 tab) {}

    @Override
    public void onHidden(Tab2 tab) {}

    @Override
    public void onContextMenuShown(Tab2 tab) {}

    @Override
    public void onTitleUpdated(Tab2 tab) {}

    @Override
    public void onLoadingStateChanged(Tab2 tab, boolean loading) {}

    /**
     * This method is final, unlike the others here, so subclasses cannot react to status changes.
     */
    @Override
    public final void onStatusChanged(Tab2 tab, int status) {}

    @Override
    public void onProgressChanged(Tab2 tab, int progress) {}
}
