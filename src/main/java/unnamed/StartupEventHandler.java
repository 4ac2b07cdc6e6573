/*
 * Event-bus subscriber that turns a BooleanFlag event carrying false into a FlagClearedEvent; true
 * values are ignored.
 */
package unnamed;

import com.squareup.otto.Subscribe;

public final class StartupEventHandler {
    private StartupEventHandler() {
    }

    public StartupEventHandler(final byte b) {
        this();
    }

    @Subscribe
    public static void onEvent(final BooleanFlag booleanFlag) {
        if (!booleanFlag.value) {
            EventBus.post(new FlagClearedEvent());
        }
    }
}
