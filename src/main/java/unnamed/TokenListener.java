/*
 * Receives access tokens and signs the service in with one only while it is not already signed in,
 * so a repeated token causes no second sign-in. Failures are ignored.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.oauth2.OperaAccessToken;

public final class TokenListener implements AccessTokenListener {
    final DashboardService service;

    public TokenListener(DashboardService service) {
        this.service = service;
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onToken(OperaAccessToken token) {
        if (!DashboardService.isSignedIn()) {
            DashboardService.signIn(service, token);
        }
    }
}
