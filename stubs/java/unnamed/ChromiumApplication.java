// Stand-in for the web engine's base application class, under the name the app uses: it starts
// tracking the activities' states.
package unnamed;

import android.app.Application;

import org.chromium.base.ApplicationStatus;

public class ChromiumApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationStatus.init(this);
    }
}
