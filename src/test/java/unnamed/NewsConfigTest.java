/*
 * Starts the app in its own instrumented sandbox and checks what it resolved from the test server.
 * Both news hosts must equal the server URL. The device id must be registered once and kept across
 * a second start. A news login must end through the account repository. The country must come from
 * a single IP lookup. Call counts are taken from the server's request log, so each count check
 * compares entries in that log.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotEquals;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.Services;

/** The news service's hosts, country and device id as the started app resolves them from the stand-ins. */
// A sandbox of its own (an extra, empty instrumented package): the app's singletons start as in a new process.
@Config(instrumentedPackages = {"com.opera.android", "rx.internal.util", "unnamed.newsconfig"})
@RunWith(RobolectricTestRunner.class)
public class NewsConfigTest {
    private static Services services;

    @BeforeClass
    public static void servers() throws Exception {
        services = AppStart.servers();
    }

    @Test
    public void hostsResolveToTheStandInAndTheDeviceIdIsRegisteredOnlyOnce() {
        AppStart.started();
        assertEquals(services.server.url(), NewsFeedStore.getNewsFeedHost());
        assertEquals(services.server.url(), NewsFeedStore.getSocialHost());
        assertNotEquals("0", DashboardService.getInstance().userId);
        String id = DashboardService.getInstance().userId;
        // This count, taken before the second start, is the baseline; an equal count afterwards
        // shows that the second start posted no new registration.
        int registered = Collections.frequency(services.server.log, "POST /device_id");
        AppStart.loadNews(); // the next start
        assertEquals(id, DashboardService.getInstance().userId);
        assertEquals(registered, Collections.frequency(services.server.log, "POST /device_id"));
    }

    @Test
    public void newsAccountLogsInAndOutAndAForgedTokenIsRefused() throws Exception {
        AppStart.started();
        assertTrue(AppStart.signIn("Kim"));
        String fid = NewsFeedStore.getNfaId();
        List<Boolean> done = new ArrayList<>();
        // Logout signals completion only through its callback, so the test records it in a list
        // and idles until the list is non-empty.
        DashboardService.getAccountRepo(DashboardService.getInstance()).logout(() -> done.add(true));
        AppStart.idleUntil(() -> !done.isEmpty());
        assertFalse(NewsFeedAuthManager.isLoggedIn());
        assertTrue(services.server.log.contains("POST /api/v1/user/logout"));
        assertFalse(AppStart.signInWith("forged"));
        // After the failed sign-in, the stored feed id must differ from the id of the account that
        // logged out.
        assertNotEquals(fid, NewsFeedStore.getNfaId());
    }

    @Test
    public void countryIsLookedUpByIpOnce() {
        AppStart.started();
        assertEquals(services.news.country, CountryLookup.getInstance().getCountry(AppServices.getContext(), java.util.concurrent.TimeUnit.SECONDS));
        assertEquals(1, Collections.frequency(services.server.log, "GET /geolocation/"));
    }
}
