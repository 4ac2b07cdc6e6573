/*
 * Declares the Retrofit endpoints of the news backend, each returning an RxJava Observable that
 * makes the HTTP call when subscribed. Shared query parameters go in the QueryMap, @Path values
 * fill the braces in the path, and @Body objects are serialized by the configured converter. The
 * paths have no leading slash, so they resolve relative to the base URL.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService$DeviceId;
import com.opera.android.dashboard.newsfeed.api.DashboardService$DeviceIdRequestBody;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

public interface NewsfeedApi {
    @POST("v1/news/main")
    Observable<ArticleListPage> postMainNews(@QueryMap Map<String, String> param,
            @Body ReadReport feed);

    @POST("v1/news/hot")
    Observable<ArticleListPage> postHotNews(@QueryMap Map<String, String> param,
            @Body ReadReport feed);

    @POST("v1/news/fof")
    Observable<ArticleListPage> postFofNews(@QueryMap Map<String, String> param,
            @Body ReadReport feed);

    @POST("v1/news/hottopic/{topic_id}")
    Observable<ArticleListPage> postHotTopic(@Path("topic_id") String topic_id,
            @QueryMap Map<String, String> param, @Body ReadReport feed);

    /**
     * The auth string is sent as the Authorization header, while type and user_id become query
     * parameters.
     */
    @POST("v1/news/feedback")
    Observable<BaseResponse> postFeedback(@QueryMap Map<String, String> param,
            @Header("Authorization") String auth, @Query("type") String type,
            @Query("user_id") String userId, @Body NewsEntryRequest request);

    /**
     * Returns a CategoryList, the type the manifest pipeline in CategoryManager merges and
     * compares by version.
     */
    @GET("v1/category/manifestv2")
    Observable<CategoryList> fetchCategoryManifest(@QueryMap Map<String, String> param);

    @POST("v1/news/category/{category}")
    Observable<ArticleListPage> postCategoryNews(@Path("category") String category,
            @QueryMap Map<String, String> param, @Body ReadReport feed);

    @POST("v1/news/entry/{news_entry_id}")
    Observable<ArticleListPage> postNewsEntry(@Path("news_entry_id") String new_entry_id,
            @QueryMap Map<String, String> param);

    @POST("v1/related/{news_entry_id}")
    Observable<ArticleListPage> postRelatedNews(@Path("news_entry_id") String news_entry_id,
            @Query("type") String type, @Query("category") String category,
            @QueryMap Map<String, String> param, @Body ReadReport feed);

    /**
     * Returns the FeedCardConfigs type that ConfigResponseHandler applies.
     */
    @GET("v1/config/feed")
    Observable<FeedCardConfigs> fetchFeedConfig(@Query("uid") String uid);

    /**
     * A Void result means no response body is parsed, so only success or failure reaches the
     * subscriber.
     */
    @POST("log_session_events")
    Observable<Void> postSessionEvents(@Query("rts") long userId,
            @Query("realtime") boolean realtime, @Query("features") long features,
            @Body EventReport eventReport);

    @POST("log_session_info")
    Observable<Void> postSessionInfo(@Query("rts") long userId, @Query("features") long features,
            @Body SessionReport reportBody);

    /**
     * Returns the device id type that DeviceIdValidFilter and DeviceIdHandler read.
     */
    @POST("device_id")
    Observable<DashboardService$DeviceId> postDeviceId(@Query("features") long features,
            @Body DashboardService$DeviceIdRequestBody body);
}
