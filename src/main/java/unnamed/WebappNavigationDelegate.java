/*
 * Keeps a web app's window on its own site. URLs passed to shouldOverride, and user-started link
 * navigations to another host, open in a new background tab marked as external, and the web app
 * itself does not load them.
 */
package unnamed;

import org.chromium.components.navigation_interception.NavigationParams;

public final class WebappNavigationDelegate extends NavigationInterceptor {

    public WebappNavigationDelegate(UrlLoader navigationLoader) {
        super(navigationLoader);
    }

    @Override
    public final boolean shouldOverride(String url) {
        // Every URL is opened in a tab and true is returned, whatever the URL is.
        NewTabAction newTab = new NewTabAction(url);
        newTab.origin = TabOpenSource.External;
        newTab.background = true;
        newTab.loggingIdentifier = "com.opera.android.logging_identifier.WEB_APP";
        newTab.execute();
        return true;
    }

    @Override
    public final boolean shouldIgnoreNavigation(NavigationParams navigationParams) {
        if (super.shouldIgnoreNavigation(navigationParams)) {
            return true;
        }

        // Navigations to another host with page transition type 0 are opened in a browser tab
        boolean outsideCurrentDomain = true;
        // With no referrer, the navigation counts as leaving the current site.
        if (navigationParams.referrer != null) {
            String loadingUrl = navigationParams.url;
            String previousUrl = navigationParams.referrer;
            outsideCurrentDomain = !UrlUtils.getUriHost(loadingUrl).equals(UrlUtils.getUriHost(previousUrl));
        }
        if (navigationParams.hasUserGesture && outsideCurrentDomain) {
            // Only the low 8 bits hold the core transition type; higher qualifier bits are masked
            // off, so 0x01000000 counts as 0.
            int pageTransitionCoreType = navigationParams.pageTransitionType & 255;
            boolean isFromLinkOrOther = pageTransitionCoreType == 0;
            if (isFromLinkOrOther) {
                NewTabAction newTabAction = new NewTabAction(navigationParams.url);
                newTabAction.origin = TabOpenSource.External;
                newTabAction.background = true;
                newTabAction.loggingIdentifier = "com.opera.android.logging_identifier.WEB_APP";
                newTabAction.execute();
            } else return false;
        } else return false;
        return true;
    }
}
