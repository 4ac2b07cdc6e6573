package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.opera.android.ShadowBoundServiceContext;
import com.opera.android.analytics.AnalyticsService;
import com.opera.android.phantom.receiver.AlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Services;

/** What the browser logs reaches the analytics service through the trackers' binding, and the stats alarm uploads it; the advertising id. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsServiceTest {
    @Test
    public void browsingIsLoggedToTheServiceAndUploadedByTheStatsAlarmAndTheAdvertisingIdIsStored() throws Exception {
        Services services = AppStart.servers();
        AnalyticsEndpoint.BASE_URL = services.server.url();
        Application app = RuntimeEnvironment.getApplication();
        AdvertisingIdClient.deviceInfo = new AdvertisingIdClient.Info("38400000-8cf0-11bd-b23e-10b96e40000d", true); // Play services supply one
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        // The browser's resume (as it starts its trackers' session) has fetched the advertising id and stored it.
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", app.getSharedPreferences("advertising_pref_store", 0).getString("advertising_id", null));
        browser.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://visited.example/page")));
        OmniBarSearchTest.settle();

        String prefix = "com.opera.android.phantom.receiver.";
        app.sendBroadcast(new Intent(prefix + "ACTION_ALARM_FOR_TASK_STATS").setClass(app, AlarmReceiver.class));
        app.sendBroadcast(new Intent(prefix + "ACTION_CONNECTION_AVAILABLE_FOR_TASK_STATS").setClass(app, AlarmReceiver.class));
        OmniBarSearchTest.settle();
        Intent push = shadowOf(app).getNextStartedService();
        while (!"com.opera.android.browser.PUSH_DATA".equals(push.getAction())) { // after the trackers' bindings
            push = shadowOf(app).getNextStartedService();
        }
        // The service as the trackers' binding made it (ShadowBoundServiceContext, the system's part).
        ShadowBoundServiceContext.services.get(AnalyticsService.class.getName()).onStartCommand(push, 0, 1);
        assertTrue(services.uploads.stats.toString(), AppStart.idleUntil(() -> uploaded(services, "\"TotalPageViews\":\"1\"")
                && uploaded(services, "\"name\":\"intent_in\"")));
        OmniBarSearchTest.finishAll();
    }

    private static boolean uploaded(Services services, String text) {
        synchronized (services.uploads) {
            return services.uploads.stats.stream().anyMatch(report -> report.startsWith("full:") && report.contains(text));
        }
    }
}
