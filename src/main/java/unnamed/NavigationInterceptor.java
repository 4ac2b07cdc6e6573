package unnamed;

import android.net.Uri;

import com.opera.android.op.TesterMode;
import com.opera.android.op.WebReferrerPolicy;

import org.chromium.components.navigation_interception.InterceptNavigationDelegate;
import org.chromium.components.navigation_interception.NavigationParams;
import org.chromium.content_public.browser.LoadUrlParams;
import org.chromium.content_public.common.Referrer;

public class NavigationInterceptor implements InterceptNavigationDelegate {

    private UrlLoader handler;

    public NavigationInterceptor(UrlLoader urlLoader) {
        handler = urlLoader;
    }

    public boolean shouldOverride(String url) {
        return false;
    }

    @Override
    public boolean shouldIgnoreNavigation(NavigationParams params) {
        // In tester mode, debug pages are ignored before the analytics see them.
        if (TesterMode.Enabled() && UrlUtils.isHiddenDebugPage(params.url)) {
            return true;
        }
        AppServices.getAnalytics().onNamedEvent(params.url);
        // The store-app handoff is skipped when the low byte of pageTransitionType equals 8 or bit
        // 0x8000000 is set.
        if ((params.pageTransitionType & 255) != 8 && (params.pageTransitionType & 0x8000000) == 0) {
            String url = params.url;
            Uri uri = Uri.parse(url);
            String host = Uri.parse(url).getHost();
            // Store links on these hosts may be handed to an installed app
            if (("play.google.com".equals(host) || "pages.ebay.com".equals(host))
                    && AppInfo.launchExternalApp(url, AppInfo.createQuery(uri.getScheme()).with("host", uri.getHost()))) {
                return true;
            }
        }
        String redirectUrl = AppInfo.extractUrl(params.url);
        // When isExternalProtocol is set and a target URL can be extracted, the target goes through
        // these same checks with isExternalProtocol false, so it recurses at most once. It then
        // loads with the default referrer policy unless ignored. The original navigation is ignored
        // either way.
        if (params.isExternalProtocol && redirectUrl != null) {
            NavigationParams redirectParams = new NavigationParams(redirectUrl, params.referrer, params.isPost, params.hasUserGesture, params.pageTransitionType, params.isRedirect, false, params.isMainFrame, params.hasUserGestureCarryover);
            if (!this.shouldIgnoreNavigation(redirectParams)) {
                Referrer referrer = new Referrer(redirectParams.referrer, WebReferrerPolicy.WebReferrerPolicyDefault.ordinal());
                LoadUrlParams load = new LoadUrlParams(redirectUrl);
                load.referrer = referrer;
                load.transitionType = redirectParams.pageTransitionType;
                handler.load(load);
            }
            return true;
        }

        return false;
    }
}
