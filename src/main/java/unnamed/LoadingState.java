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
}
