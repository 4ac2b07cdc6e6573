package unnamed;

import com.opera.android.dashboard.newsfeed.social.SocialSource;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

public interface SocialApi {
    /**
     * An explicit zero Content-Length is sent with this PUT, although a body parameter is
     * declared.
     */
    @PUT("v1/socialnet/users/{user_id}/followings/{target_user_id}")
    @Headers({"Content-Length: 0"})
    Observable<BaseResponse<Void>> followUser(@Path("user_id") String str, @Path("target_user_id") String str2, @QueryMap Map<String, String> map, @HeaderMap Map<String, String> map2, @Body Object obj);

    /**
     * kind selects which suggestion group is followed in one call.
     */
    @POST("v1/socialnet/suggest/users/{user_id}/{kind}/follow_all")
    Observable<BaseResponse<Void>> followAll(@Path("user_id") String str, @Path("kind") String str2, @QueryMap Map<String, String> map, @HeaderMap Map<String, String> map2, @Body Object obj);

    @GET("v1/timeline/get")
    Observable<ArticleResponse> getTimeline(@QueryMap Map<String, String> map, @HeaderMap Map<String, String> map2, @Query("user_id") String str, @Query("page_id") String str2, @Query("size") int i, @Query("sort") boolean z, @Query("filter") String str3);

    @GET("v1/socialnet/suggest/users/{user_id}/{kind}")
    Observable<PagedResponse<SocialSource>> getSuggestedUsers(@Path("user_id") String str, @Path("kind") String str2, @Query("page_id") String str3, @QueryMap Map<String, String> map, @HeaderMap Map<String, String> map2);

    /**
     * The only call with neither a user id nor a header map.
     */
    @GET("v1/socialnet/suggest/{kind}")
    Observable<PagedResponse<SocialSource>> getSuggestions(@Path("kind") String str, @QueryMap Map<String, String> map, @Query("page_id") String str2);

    @GET("v1/socialnet/users/{user_id}/followings")
    Observable<PagedResponse<SocialSource>> getFollowings(@Path("user_id") String str, @Query("kind") String str2, @Query("page_id") String str3, @Query("size") int i, @QueryMap Map<String, String> map, @HeaderMap Map<String, String> map2);

    @GET("v1/socialnet/users/{user_id}/external_friends/{kind}")
    Observable<PagedResponse<SocialSource>> getExternalFriends(@Path("user_id") String str, @Path("kind") String str2, @Query("page_id") String str3, @Query("size") int i, @QueryMap Map<String, String> map, @HeaderMap Map<String, String> map2);

    /**
     * The body is a RecommendRequest, so its action is always "recommend".
     */
    @POST("v1/ingest/activity/{user_id}")
    Observable<BaseResponse<Void>> ingestActivity(@Path("user_id") String str, @QueryMap Map<String, String> map, @HeaderMap Map<String, String> map2, @Body RecommendRequest recommendRequest);

    /**
     * Its response is parsed into FollowCounts, whose annotation names must match.
     */
    @GET("v1/socialnet/users/{user_id}/followings_count")
    Observable<BaseResponse<FollowCounts>> getFollowingsCount(@Path("user_id") String str, @QueryMap Map<String, String> map, @HeaderMap Map<String, String> map2);

    /**
     * DELETE counterpart of followUser on the same path.
     */
    @DELETE("v1/socialnet/users/{user_id}/followings/{target_user_id}")
    Observable<BaseResponse<Void>> unfollowUser(@Path("user_id") String str, @Path("target_user_id") String str2, @QueryMap Map<String, String> map, @HeaderMap Map<String, String> map2);

    @GET("v1/socialnet/users/{user_id}")
    Observable<BaseResponse<SocialSource>> getUser(@Path("user_id") String str, @QueryMap Map<String, String> map, @HeaderMap Map<String, String> map2);

    @GET("v1/point/{user_id}")
    Observable<BaseResponse<UserPoint>> getPoints(@Path("user_id") String str, @QueryMap Map<String, String> map, @HeaderMap Map<String, String> map2);

    /**
     * Sends no header map, unlike the other timeline calls.
     */
    @GET("v1/timeline/get_user_posts")
    Observable<ArticleResponse> getUserPosts(@QueryMap Map<String, String> map, @Query("user_id") String str, @Query("page_id") String str2, @Query("size") int i, @Query("sort_by") String str3);

    @GET("v1/timeline/has_recommended")
    Observable<BaseResponse<RecommendStatus>> hasRecommended(@QueryMap Map<String, String> map, @HeaderMap Map<String, String> map2, @Query("user_id") String str, @Query("entry_id") String str2);

    @GET("v1/timeline/get_recommendpost")
    Observable<ArticleResponse> getRecommendedPosts(@QueryMap Map<String, String> map, @HeaderMap Map<String, String> map2, @Query("user_id") String str, @Query("page_id") String str2, @Query("size") int i);
}
