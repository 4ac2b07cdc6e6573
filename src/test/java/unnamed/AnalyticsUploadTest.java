package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import com.opera.android.analytics.AnalyticsService;
import com.opera.android.phantom.receiver.AlarmReceiver;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Services;

/** The periodic stats upload, the install referrer and the advertising id. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsUploadTest {
    private static Services services;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServers() throws Exception {
        services = AppStart.servers();
    }

    @AfterClass
    public static void stopServers() {
        services.server.stop();
    }

    @Test
    public void statsAlarmUploadsTheLoggedEventsOnceConnected() throws Exception {
        Endpoint2.BASE_URL = services.server.url();
        AnalyticsService service = Robolectric.setupService(AnalyticsService.class);
        service.onStartCommand(new Intent("com.opera.android.browser.LOG_EVENT").putExtra(
                "com.opera.android.browser.DATA_VALUE", AnalyticsEvent.create("news_push").put("action", "open").build()), 0, 1);

        String prefix = "com.opera.android.phantom.receiver.";
        new AlarmReceiver().onReceive(app, new Intent(prefix + "ACTION_ALARM_FOR_TASK_STATS"));
        // The system fires the connectivity PendingIntent once a network is up.
        new AlarmReceiver().onReceive(app, new Intent(prefix + "ACTION_CONNECTION_AVAILABLE_FOR_TASK_STATS"));
        Intent push = shadowOf(app).getNextStartedService();
        assertEquals(new ComponentName(app, AnalyticsService.class), push.getComponent());
        service.onStartCommand(push, 0, 2);
        for (int i = 0; i < 100 && !uploaded("\"name\":\"news_push\""); i++) {
            Thread.sleep(50);
        }
        assertTrue(services.uploads.stats.toString(), uploaded("\"name\":\"news_push\""));
    }

    private static boolean uploaded(String text) {
        synchronized (services.uploads) {
            return services.uploads.stats.stream().anyMatch(report -> report.startsWith("full:") && report.contains(text));
        }
    }

    @Test
    public void installReferrerBroadcastIsStoredDecoded() {
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source%3Dstore%26utm_campaign%3Dspring"));
        // The start's referrer load, a second later, keeps the stored referrer and opens its gate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(InitGate.isReady(2));
        assertEquals("utm_source=store&utm_campaign=spring", InstallReferrer.getReferrer());
        assertEquals("spring", InstallReferrer.getReferrerParameter("utm_campaign"));
    }

    @Test
    public void advertisingIdFetchStoresTheAnswerOfADeviceWithoutPlayServices() throws Exception {
        AdvertisingInfo.startFetch();
        for (int i = 0; i < 100 && AdvertisingInfo.fetching; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(AdvertisingInfo.getAdvertisingId());
        assertFalse(AdvertisingInfo.fetching);
        assertTrue(app.getSharedPreferences("advertising_pref_store", 0).contains("limit_ad_tracking"));
    }
}
