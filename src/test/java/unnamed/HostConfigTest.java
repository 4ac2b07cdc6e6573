/*
 * Starts the Services servers before each test and stops them after it. The test then builds a
 * ConfigApi client on Retrofit with the RxJava adapter and Gson, aimed at that server, and fetches
 * the host config from it. It checks that the news, account and social hosts all name the same
 * server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.server.Services;

/** The news, account and social hosts resolved through the app's ConfigApi from the config stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HostConfigTest {
    private Services services;

    @Before
    public void start() throws Exception {
        services = Services.start();
    }

    @After
    public void stop() {
        // Each test starts its own Services, so its server is stopped after every test.
        services.server.stop();
    }

    @Test
    public void everyHostResolvesToTheStandIn() {
        // Using the running server's URL as base sends the request there; Gson turns the reply
        // into a ServerConfig.
        ConfigApi api = new Retrofit.Builder().baseUrl(services.server.url())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build().create(ConfigApi.class);
        // toBlocking().single() waits on this thread for the one config emitted and fails if none
        // or more arrive.
        ServerConfig config = api.fetchHost("us", "en_US", null, null, null, "app", 0, false).toBlocking().single();
        assertTrue(config.hasValidHosts());
        // All three hosts equal the server's own URL.
        assertEquals(services.server.url(), config.getNewsFeedHost());
        assertEquals(services.server.url(), config.getAccountHost());
        assertEquals(services.server.url(), config.getSocialGateway());
    }
}
