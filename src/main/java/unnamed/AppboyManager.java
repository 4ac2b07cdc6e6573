/*
 * Starts and wires up the Appboy SDK when the stored enabled preference allows it. initialize
 * registers this object for push tokens, dashboard readiness and event bus events. It also
 * installs the endpoint provider and the in-app listener, then moves state to STARTED. The
 * callbacks then keep the Appboy user id, push token and news push subscription in step with the
 * app.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.appboy.Appboy;
import com.appboy.enums.NotificationSubscriptionType;
import com.appboy.ui.inappmessage.AppboyInAppMessageManager;
import com.squareup.otto.Subscribe;
import com.opera.android.dashboard.newsfeed.api.DashboardService;

public final class AppboyManager implements OnReadyListener, PushTokenListener {
    public Appboy appboy;
    /**
     * Read once when the class loads, so AppServices must already hold a context.
     */
    public static final SharedPreferences prefs = AppServices.getContext().getSharedPreferences("appboy-manager", Context.MODE_PRIVATE);
    private final Context context;
    public int state = AppboyState.NOT_STARTED;
    public boolean enabled = true;

    public AppboyManager(Context context) {
        this.context = context;
        // A missing preference counts as enabled, so a fresh install initializes here.
        if (isEnabled()) {
            initialize();
        }
    }

    public final void initialize() {
        // The state guard keeps repeated calls from registering the listeners twice.
        if (!isInitialized()) {
            appboy = Appboy.getInstance(context);
            AppServices.getGcmRegistrar().addListener(this);
            Appboy.setAppboyEndpointProvider(AppboyEndpointProvider.getInstance());
            AppboyInAppMessageManager.getInstance().setCustomInAppMessageManagerListener(new AppboyInAppListener(this));
            updateUserId();
            DashboardService.getInstance().addNewsListener(this);
            EventBus.register(this);
            state = AppboyState.STARTED;
        }
    }

    public static boolean isEnabled() {
        return AppboyManager.prefs.getBoolean("enabled", true);
    }

    public final boolean isInitialized() {
        return state == AppboyState.STARTING || state == AppboyState.STARTED;
    }

    private void updateUserId() {
        if (appboy != null) {
            String userId = DashboardService.getInstance().userId;
            // Switches user only for a non-default id that differs from Appboy's current one, so
            // repeated calls with the same id do nothing.
            if (!DashboardService.isDefaultId(userId) && !userId.equals(appboy.getCurrentUser().getUserId())) {
                appboy.changeUser(userId);
            }
        }
    }

    @Override
    public final void onTokenChanged(String token) {
        if (appboy != null) {
            appboy.registerAppboyPushMessages(token);
        }
    }

    @Override
    public final void onReady() {
        updateUserId();
    }

    @Subscribe
    public final void onStringEvent(StringEvent event) {
        // Only this settings key matters. The subscription follows the setting's current value,
        // with true mapping to SUBSCRIBED.
        if ("enable_news_push_notification".equals(event.key) && appboy != null) {
            appboy.getCurrentUser().setPushNotificationSubscriptionType((AppServices.getSettings().getBoolean("enable_news_push_notification") ? NotificationSubscriptionType.SUBSCRIBED : NotificationSubscriptionType.UNSUBSCRIBED));
        }
    }
}
