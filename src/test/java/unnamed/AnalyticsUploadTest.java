/*
 * Starts the servers once for the class and stops them after it. The upload test points
 * AnalyticsEndpoint at them, feeds AnalyticsService an event and then a push, and polls the
 * recorded reports. The referrer test broadcasts an encoded referrer and advances the main looper
 * one second before reading it back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import com.opera.android.analytics.AnalyticsService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Services;

/** The periodic stats upload's logged events and the install referrer. */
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

    /** An event handed over by LOG_EVENT (as the news push notifications log theirs) goes with the next upload. */
    @Test
    public void loggedEventIntentIsUploadedWithTheNextReport() throws Exception {
        AnalyticsEndpoint.BASE_URL = services.server.url();
        AnalyticsService service = Robolectric.setupService(AnalyticsService.class);
        service.onStartCommand(new Intent("com.opera.android.browser.LOG_EVENT").putExtra(
                "com.opera.android.browser.DATA_VALUE", AnalyticsEvent.create("news_push").put("action", "open").build()), 0, 1);
        // PUSH_DATA follows LOG_EVENT so that the event handed over first is in the report it
        // uploads; start ids 1 and 2 tell the two commands apart.
        service.onStartCommand(new Intent("com.opera.android.browser.PUSH_DATA"), 0, 2);
        // Passes only once idleUntil sees a matching report; on failure the message lists every
        // recorded report.
        assertTrue(services.uploads.stats.toString(), AppStart.idleUntil(() -> uploaded("\"name\":\"news_push\"")));
        // The report names the installation and the app's version.
        assertTrue(services.uploads.stats.toString(), uploaded("\"news_client_id\":\"" + HomescreenUtils.installationId + "\""));
        assertTrue(services.uploads.stats.toString(), uploaded("\"version_name\":\"1.0.0.0\""));
    }

    private static boolean uploaded(String text) {
        // Reads the list under the uploads object's monitor, so the stream does not run while
        // another holder of that lock changes it. Only reports starting with "full:" count,
        // matched by substring.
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
        // The %3D and %26 escapes come back as = and &, and the campaign is then read as one
        // parameter of that decoded text.
        assertEquals("utm_source=store&utm_campaign=spring", InstallReferrer.getReferrer());
        assertEquals("spring", InstallReferrer.getReferrerParameter("utm_campaign"));
    }
}
