/*
 * Otto handlers that turn bus events into changes on one shared FeedPresenter, through flags they
 * set or clear and its scheduling and scrolling methods. Setting changes show or reload the feeds,
 * or jump to the default feed. Network checks put an offline status with a retry on the feed bar.
 * Refresh and reset events restart or cancel the update timer. Account and sign-in events decide
 * when the friends-of-friends feed is refreshed or scrolled to.
 */
package unnamed;

import com.opera.android.R;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import com.squareup.otto.Subscribe;

public final class FeedEventSubscriber {
    final FeedPresenter presenter;

    private FeedEventSubscriber(FeedPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The byte argument is unused. It only selects this public overload, which forwards to the
     * private constructor.
     */
    public FeedEventSubscriber(FeedPresenter presenter, byte ignore) {
        this(presenter);
    }

    @Subscribe public final void onSettingChanged(StringEvent event) {
        boolean enabled = AppServices.getSettings().getBoolean("enable_newsfeed");
        switch (event.key) {
            case "enable_newsfeed":
                presenter.indicator.updateNewsfeedVisibility(presenter.model.currentTab);
                if (presenter.resumed) {
                    presenter.show();
                }
                if (presenter.feedAdapter != null) {
                    FeedAdapter adapter = presenter.getAdapter();
                    adapter.setEnabled(enabled);
                    adapter.reload();
                }
                break;
            case "default_feeds_page_tab":
                // Scrolls, animated, to the default feed only when the presenter is visible and
                // resumed, the news feed is enabled and a different feed is shown.
                if (presenter.isAutoRefreshEnabled() && enabled && !presenter.getDefaultFeed().equals(presenter.currentFeed())) {
                    presenter.scrollToFeed(presenter.getDefaultFeed(), true);
                }
        }
    }

    @Subscribe public final void onDisplayChanged(LayoutChangedEvent ignore) {
        if (presenter.pendingFeed != null) {
            presenter.scheduleLoad();
        }
    }

    @Subscribe public final void onNetworkStateCheck(FeedKeyHolder event) {
        try {
            // Any throwable from the lookup or the status call is swallowed, so this handler never
            // throws into the bus.
            ConnectivityManager manager = (ConnectivityManager) (AppServices.getContext().getSystemService("connectivity"));
            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                presenter.feedBar.showStatus(event.feedKey, FeedStatus.OFFLINE, AppServices.getContext().getString(R.string.feeds_no_web_connections), null, new View.OnClickListener() {
                    @Override public final void onClick(View v) {
                        presenter.feedBar.performAction(new RetryAction(presenter));
                    }
                });
            }
        } catch (Throwable ignore) {
        }
    }

    @Subscribe public final void onRefreshRequest(FeedRequestParams event) {
        // Clears the bar's action and both delay flags before restarting the timer, so
        // scheduleNextUpdate starts with the flags reset.
        presenter.feedBar.performAction(null);
        presenter.suppressed = false;
        presenter.delayed = false;
        presenter.scheduleNextUpdate();
    }

    @Subscribe public final void onFeedsReset(FeedsResetEvent event) {
        presenter.feedBar.clear();
        presenter.cancelUpdate();
    }

    @Subscribe public final void onAccountChanged(AuthProviderHolder event) {
        AuthProvider provider = AppServices.getAccountManager().getProvider(AccountType.TWITTER);
        // needsReload flips only for the one provider looked up here, and only when it differs
        // from that provider's signed-in state, so afterwards it equals isSignedIn().
        if (event.provider == provider && presenter.needsReload != provider.isSignedIn()) {
            presenter.needsReload = !presenter.needsReload;
        }
    }

    @Subscribe public final void onSignedIn(BooleanHolder event) {
        if (event.enabled && presenter.needsReload) {
            CategoryManager.getInstance();
            // Acts only when the fof category exists and the current tab shows the dashboard page.
            // switchPending makes the page listener post the refresh once the scroll lands.
            if (CategoryManager.findCategory("fof") != null
                    && UrlUtils.buildOperaUiUrl("dashboard").equals(presenter.model.currentTab.getUrl())) {
                if (FeedConfig.FRIENDS_OF_FRIENDS.equals(presenter.currentFeed())) {
                    presenter.postRefreshEvent();
                } else {
                    presenter.switchPending = true;
                    presenter.scrollToFeed(FeedConfig.FRIENDS_OF_FRIENDS, true);
                }
            }
        }
    }

    @Subscribe public final void onFeedRequested(ClickEvent event) {
        presenter.pendingFeed = null;
        if (presenter.resumed && FeedKeyValidator.isValid(event.feedKey)) {
            presenter.scrollToFeed(event.feedKey, true);
        }
    }

    @Subscribe public final void onCurrentFeedUpdated(RequestHolder event) {
        if (presenter.resumed && event.request.equals(presenter.currentFeed())) {
            presenter.scheduleUpdate(0);
        }
    }

}
