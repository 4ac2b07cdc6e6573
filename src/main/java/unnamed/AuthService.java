/*
 * Declares the auth backend's calls for Retrofit, which resolves them against
 * AuthUrls.getBaseUrl(). Both login calls post form fields. They send the auth API version header,
 * client headers and a JSON Accept header, and they ask for an access token in the query string.
 * Every call returns an AuthResponse.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AuthService {

    /**
     * Logs a user in with the given email and password
     */
    @FormUrlEncoded
    @Headers({
            "X-Mobile-Client-AuthAPI:2",
            "X-Mobile-Client:ofa",
            "Accept:application/json"
    })
    @POST("account/login?get_opera_access_token=1")
    Call<AuthResponse> login(
            @Field("email") String email,
            @Field("password") String password
    );

    /**
     * Logs a user in with the given social token
     */
    @FormUrlEncoded
    @Headers({
            "X-Mobile-Client-AuthAPI:2",
            "X-Mobile-Client:ofa",
            "Accept:application/json"
    })
    @POST("account/social/login?get_opera_access_token=1&create_user_if_not_exists=1")
    Call<AuthResponse> socialLogin(
            @Query("provider") String provider,
            @Field("token") String token
    );

    /**
     * Sends only the client and Accept headers, without the X-Mobile-Client-AuthAPI version
     * header. It has no query parameters.
     */
    @FormUrlEncoded
    @Headers({
            "X-Mobile-Client:ofa",
            "Accept:application/json"
    })
    @POST("account/social/signup")
    Call<AuthResponse> socialSignup(
            @Field("token") String token,
            @Field("fullname") String fullname,
            @Field("email") String email
    );

    /**
     * Gets the current user's information using an access token
     */
    @GET("/api/v1/me")
    Call<AuthResponse> getMe(@Header("Authorization") String bearerToken);
}
