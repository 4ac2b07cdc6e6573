// Stand-in for the web engine's navigation_interception NavigationParams: the facts of one
// navigation.
package org.chromium.components.navigation_interception;

public class NavigationParams {
    public final String url;
    public final String referrer;
    public final boolean isPost;
    public final boolean hasUserGesture;
    public final int pageTransitionType;
    public final boolean isRedirect;
    public final boolean isExternalProtocol;
    public final boolean isMainFrame;
    public final boolean hasUserGestureCarryover;

    public NavigationParams(String url, String referrer, boolean isPost, boolean hasUserGesture,
            int pageTransition, boolean isRedirect, boolean isExternalProtocol, boolean isMainFrame,
            boolean hasUserGestureCarryover) {
        this.url = url;
        this.referrer = referrer;
        this.isPost = isPost;
        this.hasUserGesture = hasUserGesture;
        this.pageTransitionType = pageTransition;
        this.isRedirect = isRedirect;
        this.isExternalProtocol = isExternalProtocol;
        this.isMainFrame = isMainFrame;
        this.hasUserGestureCarryover = hasUserGestureCarryover;
    }
}
