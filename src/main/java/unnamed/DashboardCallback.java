package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.oauth2.OperaAccessTokenProvider;

final class DashboardCallback implements StartupListener {
    final BaseBrowserActivity activity;

    DashboardCallback(BaseBrowserActivity browserActivity) {
        activity = browserActivity;
    }

    @Override
    public final void onStarted() {
        // The engine asks the browser's resource delegate for a page's authentication dialogs.
        HomescreenUtils.initialize(new ResourceDispatcherDelegate(), activity.appComponent);
        DashboardService service = DashboardService.getInstance();
        // A signed-in user's login is validated: a valid one refreshes the feed, a stale one is
        // signed out.
        if (DashboardService.isSignedIn())
            service.accountRepo.validateLogin(new BooleanResultListener(service));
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
