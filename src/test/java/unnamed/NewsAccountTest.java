/*
 * Tests the news account in two ways: through the running app, and through Retrofit clients aimed
 * at a server started for each test. In the app test, a session that the server ends is noticed
 * and dropped when the browser starts again. The direct test signs up through AuthService to get a
 * token and logs in with it through NewsFeedAuthApi. It then validates, logs out, validates again,
 * and finally tries a made-up token. The app's servers start once for the class; each test's own
 * Services instance is started and stopped by the before and after hooks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.opera.android.dashboard.newsfeed.auth.data.NewsFeedAccount;
import com.opera.android.dashboard.newsfeed.auth.data.NewsFeedAuthResponse;
import com.opera.android.dashboard.newsfeed.auth.data.NewsFeedAuthResponse.StatusCode;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.server.Services;

/** The news account's login, validation and logout through the app's NewsFeedAuthApi against the account stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewsAccountTest {
    /**
     * Started and stopped around each test; every Retrofit client in this class is built on its
     * URL.
     */
    private Services services;
    private NewsFeedAuthApi api;

    /** The app's servers, for the test through the app's start. */
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    /** A news login that the server no longer holds is validated at the browser's next start and signed out. */
    @Test
    public void staleLoginIsSignedOutAtTheNextStart() throws Exception {
        AppStart.started();
        assertTrue(AppStart.signIn("Gus"));
        // The server ends the session (e.g. on another device's sign-out); the app still holds it.
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(AppStart.servers().server.url() + "api/v1/user/logout?token=" + NewsFeedStore.getNfaHash())
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), "{\"fid\":\"" + NewsFeedStore.getNfaId() + "\"}"))
                .build()).execute().close();
        // At this point only the server side has dropped the session, so the app's own state still
        // says logged in.
        assertTrue(NewsFeedAuthManager.isLoggedIn());
        BrowserStart.start();
        // The login is checked after start rather than during it, so the test idles until the
        // local login clears instead of checking at once.
        assertTrue(AppStart.idleUntil(() -> !NewsFeedAuthManager.isLoggedIn()));
    }

    @Before
    public void start() throws Exception {
        services = Services.start();
        // The RxJava adapter lets the API methods return Observables, which the test reads
        // synchronously with toBlocking().single().
        api = new Retrofit.Builder().baseUrl(services.server.url())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build().create(NewsFeedAuthApi.class);
    }

    @After
    public void stop() {
        services.server.stop();
    }

    private NewsFeedAuthResponse login(String token) {
        LoginRequest request = new LoginRequest();
        request.setAccountType(NewsFeedAccount.AccountType.OPERA);
        request.setDeviceId("device-1");
        request.setToken(token);
        return api.login(request).toBlocking().single();
    }

    @Test
    public void loginValidatesUntilLogoutAndAWrongTokenIsRefused() throws Exception {
        // Built without the RxJava adapter because its calls run synchronously through execute().
        AuthService auth = new Retrofit.Builder().baseUrl(services.server.url())
                .addConverterFactory(GsonConverterFactory.create()).build().create(AuthService.class);
        AuthResponse first = auth.socialLogin("facebook", "fb").execute().body();
        String token = auth.socialSignup(first.token, "Kim Lee", "kim@mail.example").execute().body().token;

        NewsFeedAuthResponse in = login(token);
        assertEquals(StatusCode.OK, in.getStatusCode());
        NewsFeedAccount user = in.getResponseData().getUser();
        assertEquals("Kim Lee", user.getDisplayName());
        assertEquals(StatusCode.OK, api.validateLogin(user.getFid(), user.getToken(), "device-1").toBlocking().single().getStatusCode());

        LogoutRequest out = new LogoutRequest();
        out.setFeedId(user.getFid());
        assertEquals(StatusCode.OK, api.logout(user.getToken(), out).toBlocking().single().getStatusCode());
        // After logout the same fid and token no longer validate; the response body carries
        // LOGIC_ERROR for this.
        assertEquals(StatusCode.LOGIC_ERROR, api.validateLogin(user.getFid(), user.getToken(), "device-1").toBlocking().single().getStatusCode());

        assertEquals(StatusCode.LOGIC_ERROR, login("forged").getStatusCode());
    }
}
