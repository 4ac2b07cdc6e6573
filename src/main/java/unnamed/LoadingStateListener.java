/*
 * Tab observer that keeps the shared LoadingState in step with tabs, where currentTab is the tab
 * whose load is on display. onUrlChanged starts the display for the active loading tab,
 * onLoadingChanged finishes it with true once the active tab stops loading, and activating another
 * tab finishes it with false.
 */
package unnamed;

import com.opera.android.LoadingView;

final class LoadingStateListener extends NoOpTabObserver
{

    final LoadingState state;

    LoadingStateListener(LoadingState loadingState)
    {
        state = loadingState;
    }

    @Override
    public final void onTabActivated(Tab2 tab)
    {
        LoadingState loadingState = state;
        // Same as LoadingState.selectTab; it finishes even when no tab is tracked.
        if (tab != loadingState.currentTab)
        {
            LoadingView loadingView = loadingState.loadingView;
            boolean finish = false;
            loadingView.finishLoading(finish);
            loadingState.currentTab = null;
        }
    }

    @Override
    public final void onLoadingChanged(Tab2 tab, boolean isLoading)
    {
        LoadingState loadingState = state;
        // Checks the tab's own state rather than the isLoading argument, and the tab need not be
        // the tracked one.
        if (loadingState.currentTab != null
            && !tab.isLoading()
            && tab.isActive())
        {
            loadingState.hideLoading();
        }
    }

    @Override
    public final void onUrlChanged(Tab2 tab, String url)
    {
        LoadingState loadingState = state;
        // Skips a repeat for the tab already pending, and any tab that is not loading, not active
        // or crashed.
        if ((loadingState.loadingView.pending
            && loadingState.currentTab == tab)
            || !tab.isLoading()
            || !tab.isActive()
            || tab.isCrashed()) return;
        LoadingView loadingView = loadingState.loadingView;
        String title = tab.getTitle();
        loadingView.loadingListener.setTitle(title);
        // True only when no tab was tracked yet.
        boolean showLoading = loadingState.currentTab == null;
        // The pending flag makes setLoading run once per display; a later URL change on another
        // tab only updates the title and the tracked tab.
        if (!loadingView.pending)
        {
            loadingView.pending = true;
            loadingView.loadingListener.setLoading(showLoading);
        }
        loadingState.currentTab = tab;
    }
}
