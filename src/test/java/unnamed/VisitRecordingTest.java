package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.opera.android.BrowserActivity;
import com.opera.android.analytics.AnalyticsService;

import stubs.server.Services;

/** Recording visits (job 10.3): a tab's navigation goes into history and to the URL visit listener. */
@RunWith(RobolectricTestRunner.class)
public class VisitRecordingTest {
    @Test
    public void navigatingATabRecordsAVisitThatHistoryShowsAndCountsAsAPageView() throws Exception {
        Services services = AppStart.servers();
        Endpoint2.BASE_URL = services.server.url();
        Application app = RuntimeEnvironment.getApplication();
        AnalyticsService service = Robolectric.setupService(AnalyticsService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AnalyticsService.class), service.onBind(new Intent()));
        BrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        // The session start that binds the trackers to the analytics service (the browser screen doesn't make it yet).
        AppServices.getAnalytics().onSessionStarted(browser);
        browser.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://visited.example/page")));
        OmniBarSearchTest.settle();
        browser.onNewIntent(new Intent("ACTION_DESTINATION_VIEW").putExtra("DESTINATION_VIEW", DestinationView.HISTORY));
        OmniBarSearchTest.settle();

        HistoryAdapter adapter = ((HistoryFragment) browser.getSupportFragmentManager().findFragmentById(2131493113)).adapter;
        assertEquals("http://visited.example/page", ((HistoryEntryItem) adapter.getRow(1)).url);
        // The visits reached the analytics tracker's URL visit listener: page views in the next report.
        service.onStartCommand(new Intent("com.opera.android.browser.PUSH_DATA"), 0, 1);
        for (int i = 0; i < 100 && services.uploads.stats.isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertTrue(services.uploads.stats.toString(), services.uploads.stats.get(0).contains("\"TotalPageViews\""));
        OmniBarSearchTest.finishAll();
    }
}
