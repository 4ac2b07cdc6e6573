package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.opera.Opera;
import com.opera.android.SocialBrowserActivity;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubs.server.Services;
import stubs.server.StubServer;

/** On the very first run the launcher hands over to the browser only once the news hosts are resolved. */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {
    /** The news config server's answer waits for this (its stand-in answers with an error then: the app falls back). */
    private static final CountDownLatch hostsAnswer = new CountDownLatch(1);

    @BeforeClass
    public static void servers() throws IOException {
        StubServer server = new StubServer().route("GET", "/v1/host", request -> {
            try {
                hostsAnswer.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return new StubServer.Response(503, StubServer.error(503, "unavailable"));
        });
        Services.install(server, Services.DATA);
        System.setProperty("app.server", server.url());
    }

    @Test
    public void firstLaunchWaitsForTheNewsHosts() {
        Opera eula = Robolectric.buildActivity(Opera.class,
                new Intent(Intent.ACTION_MAIN).putExtra("cmd", "DISMISS_INTRO")).setup().get();
        long asked = System.currentTimeMillis();
        AppStart.idleUntil(() -> System.currentTimeMillis() - asked > 1500);
        assertTrue(NewsFeedManager.isFirstRun());
        assertNull(Shadows.shadowOf(eula).getNextStartedActivity());

        hostsAnswer.countDown();
        assertTrue(AppStart.idleUntil(eula::isFinishing));
        // The fallback, the region's config by the country lookup (the stand-in's: the US), supports social.
        assertEquals(SocialBrowserActivity.class.getName(), Shadows.shadowOf(eula).getNextStartedActivity().getComponent().getClassName());
    }
}
