/*
 * Applies a pushed entry list that switches Appboy on or off. The new state is true exactly when
 * some entry has type 'B', and every payload is skipped unread. If that state differs from the
 * stored setting, it is saved. Appboy is then started, or, when it is already initialized,
 * detached from its listeners and push messages and marked STOPPED. An analytics event records the
 * state and the callback gets true; a read error skips all of this and reports false.
 */
package unnamed;

import com.appboy.Appboy;
import com.opera.android.dashboard.newsfeed.api.DashboardService;

import java.io.EOFException;
import java.io.IOException;

public final class AppboyStateHandler implements MessageHandler {
    @Override
    public final void handle(final int id, final PushInputStream pushInputStream, final Listener<Boolean> booleanCallback) {
        try {
            // Entries are a type byte and a payload length; a 'B' entry enables Appboy.
            final int n = pushInputStream.readUnsignedByte();
            int i = 0;
            boolean b = false;
            while (i < n) {
                char c = (char)pushInputStream.readUnsignedByte();
                int unsignedShort = pushInputStream.readUnsignedShort();
                switch (c) {
                    // No break here, so a 'B' entry falls through and its payload is skipped like
                    // any other entry's.
                    case 'B':
                        b = true;
                    default:
                        // A short skip means the stream ended early; the EOFException is caught
                        // below and becomes a false callback.
                        if (pushInputStream.skipBytes(unsignedShort) != unsignedShort) {
                            throw new EOFException();
                        }
                        i++;
                }
            }
            AppboyManager appboyManager = AppServices.getAppboyManager();
            if (b != AppboyManager.isEnabled()) {
                AppboyManager.prefs.edit().putBoolean("enabled", b).apply();
                if (b) {
                    appboyManager.initialize();
                } else if (appboyManager.isInitialized()) {
                    // Reached only for an initialized manager; a manager that was never started
                    // just keeps the new preference.
                    EventBus.unregister(appboyManager);
                    DashboardService.getInstance().removeNewsListener(appboyManager);
                    Appboy.clearAppboyEndpointProvider();
                    GcmRegistrar registry = AppServices.getGcmRegistrar();
                    org.chromium.base.ThreadUtils.assertOnUiThread();
                    registry.listeners.remove(appboyManager);
                    appboyManager.appboy.unregisterAppboyPushMessages();
                    appboyManager.appboy = null;
                    appboyManager.state = AppboyState.STOPPED;
                }
            }
            AppServices.getAnalytics().onCustomEvent(AnalyticsEvent.create("appboy_state_by_pushed_content").put("state", b ? "enabled" : "disabled").build());
        }
        catch (IOException ex) {
            booleanCallback.onEvent(false);
            return;
        }
        booleanCallback.onEvent(true);
    }
}
