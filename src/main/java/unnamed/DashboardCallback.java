package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.oauth2.OperaAccessTokenProvider;

final class DashboardCallback implements StartupListener {
    final BrowserActivity2 activity;

    DashboardCallback(BrowserActivity2 browserActivity) {
        activity = browserActivity;
    }

    @Override
    public final void onStarted() {
        // The engine asks the browser's resource delegate for a page's authentication dialogs.
        HomescreenUtils.initialize(new ResourceDispatcherDelegate(), activity.appComponent);
        DashboardService service = DashboardService.getInstance();
        // The feed refreshes only for a signed-in user.
        if (DashboardService.isSignedIn())
            service.newsFeedApi.refreshIfStale();
        if (DashboardService.hasApiUrls()) {
            // Whenever API URLs exist, a new token provider replaces any earlier one and requests
            // a token.
            service.tokenProvider =
                    new OperaAccessTokenProvider("newsfeed_auth");
            service.tokenProvider
                    .requestToken(new TokenListener(service));
        }
        InitGate.addReadyFlags(1);
    }

    @Override
    public final void onFailed() {
        InitGate.addReadyFlags(64);
    }
}
