package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.opera.android.analytics.AnalyticsService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Services;

/** Events and counters sent through the connector reach the service and the stats upload. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsServiceTest {
    private Services services;

    @Before
    public void start() throws Exception {
        services = Services.start();
        Endpoint2.BASE_URL = services.server.url();
    }

    @After
    public void stop() {
        services.server.stop();
    }

    @Test
    public void loggedEventsAndCountersAreUploadedOnPushData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AnalyticsService service = Robolectric.setupService(AnalyticsService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AnalyticsService.class), service.onBind(new Intent()));
        AnalyticsServiceConnector connector = new AnalyticsServiceConnector();
        connector.sendIntPair(6, 2);
        connector.start(app);
        connector.sendCustomEvent(AnalyticsEvent.create("tab").put("action", "open").build());
        connector.sendIntPair(6, 1);
        shadowOf(Looper.getMainLooper()).idle();

        service.onStartCommand(new Intent("com.opera.android.browser.PUSH_DATA"), 0, 1);
        for (int i = 0; i < 100 && services.uploads.stats.isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals(1, services.uploads.stats.size());
        String report = services.uploads.stats.get(0);
        assertTrue(report, report.startsWith("full:"));
        assertTrue(report, report.contains("\"TotalPageViews\":\"3\""));
        assertTrue(report, report.contains("\"name\":\"tab\""));
    }
}
