/*
 * Keeps a web app activity in step with its tab. Navigation starts and colour reports refresh the
 * task description, and load errors refresh the fullscreen state. hideSplash fades the splash out,
 * then SplashRemover detaches it.
 */
package unnamed;

import com.opera.android.webapps.WebappActivity;

public final class WebappTabObserver extends TabObserverAdapter {

    final WebappActivity activity;

    private WebappTabObserver(WebappActivity activity) {
        this.activity = activity;
    }

    public WebappTabObserver(WebappActivity activity, byte b) {
        this(activity);
    }


    /**
     * The task description is refreshed when a navigation starts and when the page's theme color
     * changes, which becomes the task color.
     */
    @Override
    public final void onLoadStarted() {
        WebappActivity.refreshTaskDescription(activity);
    }


    @Override
    public final void onProgress(int color) {
        // The int argument is stored as the task colour before the description is refreshed, so
        // the refresh uses it.
        WebappActivity.setTaskColor(activity, Integer.valueOf(color));
        WebappActivity.refreshTaskDescription(activity);
    }

    @Override
    public final void onLoadError(int errorCode, String description, boolean isMainFrame) {
        WebappActivity.refreshFullscreen(activity);
    }

    @Override
    public final void hideSplash() {
        SplashHolder splashHolder = WebappActivity.getSplashScreen(activity);
        // Once SplashRemover has cleared the container, later calls do nothing. The view property
        // animation starts by itself and runs SplashRemover when the fade reaches zero alpha.
        if (splashHolder.container != null) {
            splashHolder.container.animate().alpha(0).withEndAction(new SplashRemover(splashHolder));
        }
    }
}
