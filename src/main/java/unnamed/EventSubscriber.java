/*
 * Receives Otto bus events and adjusts the news service. A server choice reloads categories, the
 * enable setting turns the API layer off or on, a geo event schedules a fetch, and login requests
 * a device id and a first category load. A Twitter event may subscribe the social feed. The
 * handlers keep no state beyond the service reference.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.oauth2.OperaAccessTokenProvider;
import com.squareup.otto.Subscribe;

/**
 * Handles app-wide events that affect the news service.
 */
public final class EventSubscriber {
    final DashboardService service;

    public EventSubscriber(DashboardService service) {
        this.service = service;
    }

    @Subscribe
    public final void onSettingsEvent(StringEvent event) {
        DashboardService dashboardService;
        // Other setting keys are ignored.
        switch (event.key) {
            // Takes the chosen server from the session provider and forces a manifest reload,
            // dropping any pending request.
            case "news_server_configuration_user_choice":
                DashboardService.setAccount(service,
                        DashboardService.getSessionProvider(service).getServerSelection());
                CategoryManager.getInstance().loadCategories(true);
                break;
            case "enable_newsfeed":
                boolean enabled = DashboardService.getSessionProvider(service).getBoolean("enable_newsfeed");
                if (!enabled) {
                    dashboardService = this.service;
                    // Disabling swaps the dashboard, news feed, account and news bar APIs for the
                    // replacement objects created in these lines.
                    dashboardService.dashboardApi = new ServiceShutdownException();
                    new CommentApiFactory();
                    dashboardService.newsFeedApi.api = new ApiDownException();
                    new AuthApiFactory();
                    dashboardService.accountRepo.authApi = new ApiDownAuthApi();
                    new SocialApiFactory();
                    dashboardService.newsBarRepo.api = new ServiceDownApi();
                    if (DashboardService.hasApiUrls()) {
                        OperaAccessTokenProvider tokenProvider = dashboardService.tokenProvider;
                        // A pending callback means a token task is scheduled, so the task is
                        // cancelled and the callback cleared.
                        if (tokenProvider.pendingCallback != null) {
                            MainThread.cancel(tokenProvider.pendingTask);
                            tokenProvider.pendingCallback = null;
                        }
                        if (tokenProvider.nativeHandle != 0L) {
                            // Zeroing the handle after nativeDelete keeps a later disable from
                            // deleting the same handle again.
                            tokenProvider.nativeDelete(tokenProvider.nativeHandle);
                            tokenProvider.nativeHandle = 0L;
                        }
                    }
                } else {
                    dashboardService = this.service;
                    // Without an account id the APIs are not built, and the dashboard API is
                    // replaced with ServiceNotInitializedException instead.
                    if (dashboardService.accountId != null) {
                        dashboardService.initApis(dashboardService.accountId);
                    } else {
                        dashboardService.dashboardApi = new ServiceNotInitializedException();
                    }
                    NewsFeedManager.getInstance().load(null);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe
    public final void onGeoEvent(ServerSwitchAction event) {
        DashboardService.scheduleFetch(service);
    }

    @Subscribe
    public final void onLoginEvent(LoginEvent event) {
        if (event.loggedIn) {
            service.requestDeviceId();
            // loadCategories(false) keeps any in-flight request. A failed load does not mark the
            // store initialized, so a later login tries again.
            if (!NewsFeedStore.isInitialized()) {
                CategoryManager.getInstance().loadCategories(false);
            }
        }
    }

    @Subscribe
    public final void onTwitterEvent(BooleanHolder event) {
        if (event.enabled) {
            boolean connected = AppServices
                    .getAccountManager()
                    .getProvider(AccountType.TWITTER)
                    .isSignedIn();
            CategoryManager.getInstance();
            NewsCategory category = CategoryManager.findCategory("fof");
            // The social feed is subscribed only when Twitter is signed in, a "fof" category
            // exists in the stored list and SOCIAL is not yet subscribed. The display name comes
            // from that category.
            boolean showable = category != null && !AppInfo.isSubscribed(FeedConfig.SOCIAL);
            if (connected && showable) {
                AppInfo.subscribe(AppServices.getContext(), FeedConfig.SOCIAL, category.getName(), false);
            }
        }
    }
}
