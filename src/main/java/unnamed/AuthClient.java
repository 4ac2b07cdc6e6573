/*
 * Builds the Retrofit client for the auth backend and exposes the generated AuthService. Every
 * call shares one OkHttp client whose cookies persist on the device between runs. Responses for
 * login calls go to loginCallback, which turns them into AuthResult objects for the listener. For
 * non-2xx replies, parseErrorBody uses this same Retrofit instance to read the error body.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.Nullable;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.CookieManager;
import java.net.CookiePolicy;

import okhttp3.CookieJar;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Wraps the authentication REST API calls.
 */
public final class AuthClient {

    // Constants

    public final AuthService service;
    private final Retrofit retrofit;
    /**
     * Shares this client, so the callback can reach the listener, parseErrorBody and the responded
     * flag.
     */
    public Callback<AuthResponse> loginCallback = new AuthClientCallback(this);
    final AuthResultListener listener;

    // Private

    boolean responded;

    // Init

    public AuthClient(AuthResultListener listener) {
        this.listener = listener;

        Retrofit.Builder builder = new Retrofit.Builder();
        Context context = AppServices.getContext();
        builder.baseUrl(AuthUrls.getBaseUrl());

        // Persist cookies
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the server that sent
        // them. The store is keyed "general_cookie_store" in the app context.
        CookieJar cookieJar = new JavaNetCookieJar(
                new CookieManager(
                        new PersistentCookieStore("general_cookie_store", context),
                        CookiePolicy.ACCEPT_ORIGINAL_SERVER));
        okHttpBuilder.cookieJar(cookieJar);
        okHttpBuilder.followRedirects(true);

        retrofit = builder
                .client(okHttpBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        service = retrofit.create(AuthService.class);
    }

    // Private methods

    @Nullable
    final AuthResponse parseErrorBody(Response<AuthResponse> response) {
        try {
            // Reads the error body with the same Gson converter used for successful bodies. An
            // IOException while converting gives null, which the callback treats as a cancelled
            // call.
            return (AuthResponse) retrofit.responseBodyConverter(AuthResponse.class, new Annotation[0]).convert(response.errorBody());
        } catch (IOException e) {
            return null;
        }
    }
}
