package unnamed;

/**
 * Tab lifecycle and page-change callbacks; each one receives the tab it concerns as its first
 * argument.
 */
public interface TabObserver2 {
    void onTabCreated(Tab2 tab);

    void onProgressChanged(Tab2 tab, int percent);

    void onTitleChanged(Tab2 tab, String title);

    void onLoadingChanged(Tab2 tab, boolean isLoading);

    void onNavigationChanged(Tab2 tab, boolean canGoBack, boolean canGoForward, boolean isHomePage, String url);

    void onTabClosed(Tab2 tab);

    void onPositionChanged(Tab2 tab, int position);

    void onPinnedChanged(Tab2 tab, boolean pinned);

    void onTabDestroyed(Tab2 tab);

    void onIndexChanged(Tab2 tab, int index);

    void onTabFocused(Tab2 tab);

    void onTabShown(Tab2 tab);

    void onTabHidden(Tab2 tab);

    void onTabReady(Tab2 tab);
}
