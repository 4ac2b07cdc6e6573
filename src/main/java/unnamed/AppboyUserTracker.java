/*
 * Guards Appboy user-attribute and event calls behind the enabled preference, fetching the SDK
 * instance from the app's AppboyManager on first use.
 */
package unnamed;

import com.appboy.Appboy;

final class AppboyUserTracker {
    /**
     * Cached instance. It is cleared whenever the preference reads disabled, so re-enabling
     * fetches it again.
     */
    Appboy appboy;

    AppboyUserTracker() {
    }

    /** Returns whether Appboy is enabled, fetching the instance lazily and dropping it when disabled. */
    final boolean isAvailable() {
        if (AppboyManager.isEnabled()) {
            if (appboy == null) {
                appboy = AppServices.getAppboyManager().appboy;
            }
            return true;
        } else {
            appboy = null;
            return false;
        }
    }

    final void setUserAttribute(String key, String value) {
        // Each call re-checks availability, so changes to the preference apply on the next call.
        if (isAvailable()) {
            appboy.getCurrentUser().setCustomUserAttribute(key, value);
        }
    }

    final void setUserFlag(String key, boolean value) {
        if (isAvailable()) {
            appboy.getCurrentUser().setCustomUserAttribute(key, value);
        }
    }

    final void logEvent(String eventName) {
        if (isAvailable()) {
            appboy.logCustomEvent(eventName);
        }
    }
}
