package unnamed;

import com.opera.android.browser.obml.Platform;
import com.squareup.otto.Subscribe;

/**
 * Platform's subscriber on the main event bus: records the URL of each navigation request in the
 * platform storage, so that Platform.getCurrentUrl answers with it.
 */
public final class PlatformEventHandler {

    public PlatformEventHandler(byte b) {
    }

    @Subscribe
    public final void onNavigation(NavigationRequest params) {
        if (Platform.getStorage() != null && params.url != null) {
            Platform.getStorage().current.set(params.url);
        }
    }
}
