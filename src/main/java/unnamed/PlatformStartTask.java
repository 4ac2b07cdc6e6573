package unnamed;

import com.opera.android.browser.obml.Platform;

/**
 * Posted by Platform.init for ready flag 1 (the browser has started): sets up the native layer's
 * delegates with the cache folder under the platform's home directory.
 */
public final class PlatformStartTask implements Runnable {

    @Override
    public final void run() {
        Platform.setupDelegates(Platform.resolvePath("cache"));
    }
}
