/*
 * Reacts to tab events for one TabContainerView: a finished page load ends a pending refresh, a
 * lost renderer adds a full-size crash view over the web content, and recovery removes it.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.opera.android.browser.chromium.ChromiumTab;
import com.opera.android.browser.chromium.TabCrashView;

/**
 * Detects changes to tab properties.
 */
final class TabContainerListener extends ChromiumTabListener
{
    final TabContainerView owner;

    TabContainerListener(TabContainerView owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onPageLoadFinished(ChromiumTab tab)
    {
        RefreshController controller = this.owner.browserController;
        // Only a refresh still marked as in progress is cancelled, and the refresh runnable is
        // then posted 500 ms later.
        if (controller.refreshLayout.refreshing)
        {
            controller.cancelRefresh();
            controller.refreshLayout.postDelayed(controller.getRefreshRunnable(), 500);
        }
    }

    @Override
    public final void onRendererGone(ChromiumTab tab)
    {
        // Nothing is shown if the tab suppresses the crash view, and an existing crash view is
        // reused, so repeated crashes add only one.
        if (!tab.suppressCrashView)
            if (this.owner.crashView == null)
            {
                ViewGroup parent = this.owner.contentView.containerView;

                this.owner.crashView = TabCrashView.createView(this.owner.getContext(), parent, this.owner.browserController);

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                parent.addView(this.owner.crashView, layoutParams);
                // Clearing the reference lets TouchSelectionHandler create a fresh preview later,
                // since it only adds one when the field is null.
                if (this.owner.selectionPreview != null)
                {
                    this.owner.removeView(this.owner.selectionPreview);
                    this.owner.selectionPreview = null;
                }
            }
    }

    @Override
    public final void onRendererRecovered(ChromiumTab tab)
    {
        if (this.owner.isCrashViewShown())
            this.owner.contentView.containerView.removeView(this.owner.crashView);
        // Cleared even when the view was not attached, so the next renderer crash builds a new
        // crash view.
        this.owner.crashView = null;
    }

    @Override
    public final void onUrlChanged(String url)
    {
        this.owner.contentView.i();
    }
}
