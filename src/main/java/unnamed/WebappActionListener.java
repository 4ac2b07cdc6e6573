package unnamed;

import android.content.Context;
import com.opera.android.webapps.WebappActivity;

public final class WebappActionListener implements StartupListener {

    final WebappActivity activity;

    public WebappActionListener(WebappActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onStarted() {
        // Storage is initialised before the ready flag is added; the page load counters too, which
        // the platform drains as it does after a browser screen's start (UpdateRunnable).
        HomescreenUtils.initialize(null, WebappActivity.getWebappStorage(activity));
        PageLoadStats.getInstance().editor = activity.getSharedPreferences(PageLoadStats.statsPrefsName, Context.MODE_PRIVATE).edit();
        InitGate.addReadyFlags(1);
    }

    @Override
    public final void onFailed() {
        // Failure adds a different flag from the one added on success.
        InitGate.addReadyFlags(64);
    }
}
