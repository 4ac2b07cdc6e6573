// Stand-in for the web engine's navigation_interception NavigationParams: the facts of one
// navigation, under the field names the app reads (a url, b referrer, c is post, d has user
// gesture, e page transition, f is redirect, g is external protocol, i is main frame, h has user
// gesture carryover).
package org.chromium.components.navigation_interception;

public class NavigationParams {
    public final String a;
    public final String b;
    public final boolean c;
    public final boolean d;
    public final int e;
    public final boolean f;
    public final boolean g;
    public final boolean i;
    public final boolean h;

    public NavigationParams(String url, String referrer, boolean isPost, boolean hasUserGesture,
            int pageTransition, boolean isRedirect, boolean isExternalProtocol, boolean isMainFrame,
            boolean hasUserGestureCarryover) {
        a = url;
        b = referrer;
        c = isPost;
        d = hasUserGesture;
        e = pageTransition;
        f = isRedirect;
        g = isExternalProtocol;
        i = isMainFrame;
        h = hasUserGestureCarryover;
    }
}
