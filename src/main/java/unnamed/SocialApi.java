/*
 * Retrofit declaration of the social-network and timeline endpoints, each method mapping to one
 * HTTP call that returns an RxJava Observable. Paths are relative to the base URL of the Retrofit
 * instance that builds it. Every method takes a caller-built query map. All but getSuggestions and
 * getUserPosts also take a header map, while the named @Path and @Query arguments fill the listed
 * fields. SocialApiStub implements the same interface with calls that only fail.
 */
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
     * Sends a fixed Content-Length: 0 header with the body argument; unfollowUser is the matching
     * DELETE on the same path.
     */
    @PUT("v1/socialnet/users/{user_id}/followings/{target_user_id}")
    @Headers({"Content-Length: 0"})
    Observable<BaseResponse<Void>> followUser(@Path("user_id") String userId, @Path("target_user_id") String targetUserId, @QueryMap Map<String, String> queryParams, @HeaderMap Map<String, String> headers, @Body Object body);

    /**
     * Follows every suggestion of one kind for the user, with kind as a path segment.
     */
    @POST("v1/socialnet/suggest/users/{user_id}/{kind}/follow_all")
    Observable<BaseResponse<Void>> followAll(@Path("user_id") String userId, @Path("kind") String kind, @QueryMap Map<String, String> queryParams, @HeaderMap Map<String, String> headers, @Body Object body);

    /**
     * Timeline page: page_id picks the page and size its length, while sort and filter go through
     * as query values, with the boolean sent as "true" or "false".
     */
    @GET("v1/timeline/get")
    Observable<ArticleResponse> getTimeline(@QueryMap Map<String, String> queryParams, @HeaderMap Map<String, String> headers, @Query("user_id") String userId, @Query("page_id") String pageId, @Query("size") int size, @Query("sort") boolean sort, @Query("filter") String filter);

    /**
     * Suggestions for one user, unlike getSuggestions, which has no user id and no header map.
     */
    @GET("v1/socialnet/suggest/users/{user_id}/{kind}")
    Observable<PagedResponse<SocialSource>> getSuggestedUsers(@Path("user_id") String userId, @Path("kind") String kind, @Query("page_id") String pageId, @QueryMap Map<String, String> queryParams, @HeaderMap Map<String, String> headers);

    @GET("v1/socialnet/suggest/{kind}")
    Observable<PagedResponse<SocialSource>> getSuggestions(@Path("kind") String kind, @QueryMap Map<String, String> queryParams, @Query("page_id") String pageId);

    /**
     * Here kind is a query value, whereas getExternalFriends puts kind in the path.
     */
    @GET("v1/socialnet/users/{user_id}/followings")
    Observable<PagedResponse<SocialSource>> getFollowings(@Path("user_id") String userId, @Query("kind") String kind, @Query("page_id") String pageId, @Query("size") int size, @QueryMap Map<String, String> queryParams, @HeaderMap Map<String, String> headers);

    @GET("v1/socialnet/users/{user_id}/external_friends/{kind}")
    Observable<PagedResponse<SocialSource>> getExternalFriends(@Path("user_id") String userId, @Path("kind") String kind, @Query("page_id") String pageId, @Query("size") int size, @QueryMap Map<String, String> queryParams, @HeaderMap Map<String, String> headers);

    /**
     * Posts a RecommendRequest as the body, whose fields carry Gson names such as
     * "content_entry_id".
     */
    @POST("v1/ingest/activity/{user_id}")
    Observable<BaseResponse<Void>> ingestActivity(@Path("user_id") String userId, @QueryMap Map<String, String> queryParams, @HeaderMap Map<String, String> headers, @Body RecommendRequest recommendRequest);

    /**
     * The body parses into FollowCounts, whose string-keyed getters return 0 for missing parts.
     */
    @GET("v1/socialnet/users/{user_id}/followings_count")
    Observable<BaseResponse<FollowCounts>> getFollowingsCount(@Path("user_id") String userId, @QueryMap Map<String, String> queryParams, @HeaderMap Map<String, String> headers);

    @DELETE("v1/socialnet/users/{user_id}/followings/{target_user_id}")
    Observable<BaseResponse<Void>> unfollowUser(@Path("user_id") String userId, @Path("target_user_id") String targetUserId, @QueryMap Map<String, String> queryParams, @HeaderMap Map<String, String> headers);

    @GET("v1/socialnet/users/{user_id}")
    Observable<BaseResponse<SocialSource>> getUser(@Path("user_id") String userId, @QueryMap Map<String, String> queryParams, @HeaderMap Map<String, String> headers);

    /**
     * Points for one user, wrapped in BaseResponse like the other single-object calls.
     */
    @GET("v1/point/{user_id}")
    Observable<BaseResponse<UserPoint>> getPoints(@Path("user_id") String userId, @QueryMap Map<String, String> queryParams, @HeaderMap Map<String, String> headers);

    /**
     * Sorted by a string key rather than getTimeline's boolean, and sent without a header map.
     */
    @GET("v1/timeline/get_user_posts")
    Observable<ArticleResponse> getUserPosts(@QueryMap Map<String, String> queryParams, @Query("user_id") String userId, @Query("page_id") String pageId, @Query("size") int size, @Query("sort_by") String sortBy);

    /**
     * Asks about one entry for one user, both passed as query values.
     */
    @GET("v1/timeline/has_recommended")
    Observable<BaseResponse<RecommendStatus>> hasRecommended(@QueryMap Map<String, String> queryParams, @HeaderMap Map<String, String> headers, @Query("user_id") String userId, @Query("entry_id") String entryId);

    /**
     * Paged like getTimeline with page_id and size, but without sort or filter.
     */
    @GET("v1/timeline/get_recommendpost")
    Observable<ArticleResponse> getRecommendedPosts(@QueryMap Map<String, String> queryParams, @HeaderMap Map<String, String> headers, @Query("user_id") String userId, @Query("page_id") String pageId, @Query("size") int size);
}
