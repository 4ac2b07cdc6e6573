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
        if (TesterMode.Enabled() && UrlUtils.isHiddenDebugPage(params.a)) {
            return true;
        }
        AppServices.getAnalytics().onNamedEvent(params.a);
        // The store-app handoff is skipped when the low byte of e equals 8 or bit 0x8000000 is
        // set.
        if ((params.e & 255) != 8 && (params.e & 0x8000000) == 0) {
            String url = params.a;
            Uri uri = Uri.parse(url);
            String host = Uri.parse(url).getHost();
            // Store links on these hosts may be handed to an installed app
            if (("play.google.com".equals(host) || "pages.ebay.com".equals(host))
                    && AppInfo.launchExternalApp(url, AppInfo.createQuery(uri.getScheme()).with("host", uri.getHost()))) {
                return true;
            }
        }
        String redirectUrl = AppInfo.extractUrl(params.a);
        // When g is set and a target URL can be extracted, the target goes through these same
        // checks with g false, so it recurses at most once. It then loads with the default
        // referrer policy unless ignored. The original navigation is ignored either way.
        if (params.g && redirectUrl != null) {
            NavigationParams redirectParams = new NavigationParams(redirectUrl, params.b, params.c, params.d, params.e, params.f, false, params.i, params.h);
            if (!this.shouldIgnoreNavigation(redirectParams)) {
                Referrer referrer = new Referrer(redirectParams.b, WebReferrerPolicy.WebReferrerPolicyDefault.ordinal());
                LoadUrlParams load = new LoadUrlParams(redirectUrl);
                load.d = referrer;
                load.c = redirectParams.e;
                handler.load(load);
            }
            return true;
        }

        return false;
    }
}
