/*
 * Starts a fresh server before each test, sets the app.server property to its URL and builds a
 * Gson-backed Retrofit AuthService on AuthUrls' base URL. The tests then sign up, sign in and
 * fetch the profile, checking either the response bodies or the HTTP status codes. The property is
 * set before AuthUrls.getBaseUrl() is called. After each test the server is stopped and the
 * property cleared, so each test talks to its own server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.server.Services;

/** Sign-up, sign-in and "me" through the app's AuthService against the account server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountServiceTest {
    private Services services;
    private AuthService service;

    @Before
    public void start() throws Exception {
        services = Services.start();
        System.setProperty("app.server", services.server.url());
        service = new Retrofit.Builder().baseUrl(AuthUrls.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create()).build().create(AuthService.class);
    }

    @After
    public void stop() {
        services.server.stop();
        System.clearProperty("app.server");
    }

    @Test
    public void socialSignUpThenPasswordlessSignInAndMe() throws Exception {
        // An unknown provider token is answered with action "confirmation" and a token, which the
        // sign-up call then takes in its place.
        AuthResponse first = service.socialLogin("facebook", "fb-token").execute().body();
        assertEquals("confirmation", first.action);
        AuthResponse signedUp = service.socialSignup(first.token, "Kim Lee", "kim@mail.example").execute().body();
        assertNull(signedUp.errorCode);
        assertNotNull(signedUp.token);
        AuthResponse me = service.getMe("Bearer " + signedUp.token).execute().body();
        assertEquals("kim@mail.example", me.email);
        assertEquals("Kim Lee", me.fullName);
        // The same provider token now signs straight in and answers with the signed-up account's
        // email.
        AuthResponse again = service.socialLogin("facebook", "fb-token").execute().body();
        assertEquals("kim@mail.example", again.email);
    }

    @Test
    public void wrongPasswordEmptyFieldAndBadTokenAreRefused() throws Exception {
        service.socialLogin("google", "g").execute();
        service.socialSignup("google:g", "Ann", "ann@mail.example").execute();
        // Refusals come back as HTTP codes: a wrong password gives 401, an empty email 400, an
        // unknown bearer token 401, and an email already taken under another social token 409.
        Response<AuthResponse> wrong = service.login("ann@mail.example", "nope").execute();
        assertEquals(401, wrong.code());
        Response<AuthResponse> empty = service.login("", "x").execute();
        assertEquals(400, empty.code());
        assertEquals(401, service.getMe("Bearer forged").execute().code());
        assertEquals(409, service.socialSignup("google:h", "Ann", "ann@mail.example").execute().code());
    }
}
