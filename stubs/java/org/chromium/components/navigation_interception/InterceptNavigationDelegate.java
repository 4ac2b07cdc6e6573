// Stand-in for the web engine's navigation_interception delegate: asked before each navigation.
package org.chromium.components.navigation_interception;

public interface InterceptNavigationDelegate {
    boolean shouldIgnoreNavigation(NavigationParams params);
}
