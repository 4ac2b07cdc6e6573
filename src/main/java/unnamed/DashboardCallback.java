package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.oauth2.OperaAccessTokenProvider;

final class DashboardCallback implements StartupListener {
    final BrowserActivity activity;

    DashboardCallback(BrowserActivity browserActivity) {
        activity = browserActivity;
    }

    @Override
    public final void onSuccess() {
        HomescreenUtils.initialize(null, activity.appComponent);
        DashboardService service = DashboardService.getInstance();
        // The feed refreshes only for a signed-in user.
        if (DashboardService.isSignedIn())
            service.newsFeedApi.refresh();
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
    public final void onFailure() {
        InitGate.addReadyFlags(64);
    }
}
