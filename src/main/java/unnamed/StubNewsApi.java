/*
 * NewsfeedApi implementation that never contacts a server: each endpoint returns an Observable
 * that fails on subscription with a plain Throwable carrying the message given at construction.
 * Callers therefore take the same error path as for a failed request, with no items before the
 * error.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.dashboard.newsfeed.api.DashboardService$DeviceId;
import com.opera.android.dashboard.newsfeed.api.DashboardService$DeviceIdRequestBody;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

class StubNewsApi implements NewsfeedApi {

    /**
     * The only state; every failure carries this text as its message.
     */
    private final String message;

    StubNewsApi(String message) {
        this.message = message;
    }

    @Override
    public Observable<ArticleListPage> postCategoryNews(
            @Path("category") String category, @QueryMap Map<String, String> query,
            @Body ReadReport body) {
        return errorResult();
    }

    @Override
    public Observable<ArticleListPage> postMainNews(@QueryMap Map<String, String> query,
            @Body ReadReport body) {
        return errorResult();
    }

    @Override
    public Observable<ArticleListPage> postFofNews(@QueryMap Map<String, String> query,
            @Body ReadReport body) {
        return errorResult();
    }

    @Override
    public Observable<ArticleListPage> postRelatedNews(
            @Path("news_entry_id") String newsEntryId, @Query("type") String token,
            @Query("category") String category, @QueryMap Map<String, String> query,
            @Body ReadReport body) {
        return errorResult();
    }

    @Override
    public Observable<CategoryList> fetchCategoryManifest(
            @QueryMap Map<String, String> query) {
        return errorResult();
    }

    @Override
    public Observable<ArticleListPage> postHotTopic(
            @Path("topic_id") String hotId, @QueryMap Map<String, String> query,
            @Body ReadReport body) {
        return errorResult();
    }

    @Override
    public Observable<ArticleListPage> postHotNews(
            @QueryMap Map<String, String> query, @Body ReadReport body) {
        return errorResult();
    }

    @Override
    public Observable<ArticleListPage> postNewsEntry(@Path("news_entry_id") String articleId,
            @QueryMap Map<String, String> query) {
        return errorResult();
    }

    @Override
    public Observable<FeedCardConfigs> fetchFeedConfig(@Query("uid") String nuid) {
        return errorResult();
    }

    @Override
    public Observable<Void> postSessionEvents(
            @Query("rts") long reportTimestamp,
            @Query("realtime") boolean flushAfterSending,
            @Query("features") long features, @Body EventReport body) {
        // Session events and info fail the same way, so nothing is reported through this
        // implementation.
        return errorResult();
    }

    @Override
    public Observable<Void> postSessionInfo(
            @Query("rts") long reportTimestamp,
            @Query("features") long features,
            @Body SessionReport body) {
        return errorResult();
    }

    @Override
    public Observable<DashboardService$DeviceId> postDeviceId(
            @Query("features") long features, @Body DashboardService$DeviceIdRequestBody body) {
        // Device id registration fails as well, so a caller waiting for an id gets this error
        // instead of a value.
        return errorResult();
    }

    @Override
    public Observable<BaseResponse> postFeedback(@QueryMap Map<String, String> query,
            @Header("Authorization") String userToken, @Query("type") String type
            , @Query("user_id") String nuid, @Body NewsEntryRequest request) {
        return errorResult();
    }

    /**
     * Generic, so one helper fits every endpoint's return type; Observable.error signals onError
     * to each subscriber with no items first.
     */
    private <T> Observable<T> errorResult() {
        // A new Throwable on each call, so its stack trace is captured here and not at the caller.
        return Observable.error(new Throwable(message));
    }
}
