/*
 * Runnable that, when run, calls WebappActivity.launchWebapp for the activity it was given.
 */
package unnamed;

import com.opera.android.webapps.WebappActivity;

public final class WebappFinishRunnable implements Runnable {

    final WebappActivity activity;

    public WebappFinishRunnable(WebappActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        WebappActivity.launchWebapp(activity);
    }
}
