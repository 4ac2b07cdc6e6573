/*
 * Retrofit interface for the auth endpoints, each returning an RxJava Observable of the auth
 * response. login and logout post JSON bodies, with logout also sending the token as a query.
 * validateLogin sends a GET with the fid in the path and the token and device id as queries.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.auth.data.NewsFeedAuthResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

public interface NewsFeedAuthApi {
    /**
     * Only login sends the X-Mobile-Client header.
     */
    @POST("api/v1/user/login")
    @Headers({
            "X-Mobile-Client:2",
            "Content-Type:application/json"
    })
    Observable<NewsFeedAuthResponse> login(@Body LoginRequest request);

    @POST("api/v1/user/logout")
    @Headers("Content-Type:application/json")
    Observable<NewsFeedAuthResponse> logout(@Query("token") String nfaHash,
                                     @Body LogoutRequest request);

    @GET("api/v1/user/login/validation/{fid}")
    @Headers("Content-Type:application/json")
    Observable<NewsFeedAuthResponse> validateLogin(@Path("fid") String fid, @Query("token") String accessToken,
                                            @Query("device_id") String deviceId);
}
