/*
 * Callback interface for Tab2 events; each method receives the tab that raised it, and
 * Tab2.addObserver and removeObserver register and drop implementations.
 */
package unnamed;

public interface TabObserver2 {
    void onCrashed(Tab2 tab);

    void onProgressChanged(Tab2 tab, int percent);

    void onUrlChanged(Tab2 tab, String title);

    void onLoadingChanged(Tab2 tab, boolean isLoading);

    void onSecurityStateChanged(Tab2 tab, boolean canGoBack, boolean canGoForward, boolean isHomePage, String url);

    void onResume(Tab2 tab);

    void onLoadError(Tab2 tab, int position);

    void onDialogRequested(Tab2 tab, boolean pinned);

    void onStart(Tab2 tab);

    void onNavigationError(Tab2 tab, int index);

    void onAppearanceChanged(Tab2 tab);

    void onPause(Tab2 tab);

    void onStop(Tab2 tab);

    void onTabActivated(Tab2 tab);
}
