/*
 * Reacts to a newly selected pager page. It notifies the previously shown feed's page, loads the
 * new one and updates the header's feed key. It then either posts a pending refresh or reschedules
 * the update timer.
 */
package unnamed;

import android.support.v4.view.ViewPager;

public final class FeedPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final FeedPresenter presenter;

    public FeedPageChangeListener(FeedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public final void onPageSelected(int position) {
        if (AppServices.getSettings().getBoolean("enable_newsfeed") && presenter.lastFeed != null) {
            int lastPosition = presenter.feedAdapter.positionOf(presenter.lastFeed);
            // Range-checked because the last feed may no longer map to a page.
            if (lastPosition >= 0 && lastPosition < presenter.feedAdapter.adapter.getCount() && lastPosition != position) {
                presenter.feedAdapter.activatePage(lastPosition);
            }
        }
        presenter.lastFeed = presenter.feedAdapter.getFeedKeyAt(position);
        presenter.feedAdapter.reloadPage(position);
        FeedHeader bar = presenter.feedBar;
        FeedKey feedKey = presenter.feedAdapter.getFeedKeyAt(position);
        // The header is only cleared and updated when the feed actually changes.
        if (!feedKey.equals(bar.feedKey)) {
            bar.feedKey = feedKey;
            if (bar.badgeView != null) {
                bar.clear();
            }
            bar.update();
        }
        // A switch requested by sign-in refreshes the new feed once, instead of rescheduling the
        // timer.
        if (presenter.switchPending) {
            presenter.switchPending = false;
            presenter.postRefreshEvent();
        } else {
            presenter.scheduleNextUpdate();
        }
        if (presenter.isAutoRefreshEnabled()) {
            EventBus.post(new FeedVisibilityEvent(presenter.feedAdapter.isContentLoaded(position)));
        }
    }

 }
