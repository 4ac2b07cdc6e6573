package unnamed;

import com.opera.android.LoadingView;

final class LoadingState
{

    LoadingView loadingView;
    TabModel tabManager;
    Tab2 currentTab;

    /**
     * A non-null currentTab means loading is shown for that tab. This finishes the display once
     * and clears the tab.
     */
    final void hideLoading()
    {
        if (currentTab != null)
        {
            loadingView.finishLoading(true);
            currentTab = null;
        }
    }

    /**
     * Selecting any other tab ends the display with false and stops tracking.
     */
    final void selectTab(Tab2 tab)
    {
        if (tab != currentTab)
        {
            loadingView.finishLoading(false);
            currentTab = null;
        }
    }
}
