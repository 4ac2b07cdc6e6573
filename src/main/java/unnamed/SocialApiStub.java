package unnamed;

import com.opera.android.dashboard.newsfeed.social.SocialSource;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

/** Stand-in API whose every call fails with the given message. */
public class SocialApiStub implements SocialApi {
    /**
     * Becomes the message of the Throwable every call fails with.
     */
    private final String errorMessage;

    /**
     * Subclasses fix the message, so callers can tell why calls fail.
     */
    SocialApiStub(String error) {
        this.errorMessage = error;
    }

    /**
     * All arguments are ignored and no request is made. The same holds for every method below.
     */
    @Override
    public Observable<ArticleResponse> getTimeline(@QueryMap Map<String, String> map, @HeaderMap Map<String, String> map2, @Query("user_id") String str, @Query("page_id") String str2, @Query("size") int i, @Query("sort") boolean z, @Query("filter") String str3) {
        return failedResponse();
    }

    @Override
    public Observable<PagedResponse<SocialSource>> getSuggestions(@Path("kind") String str, @QueryMap Map<String, String> map, @Query("page_id") String str2) {
        return failedResponse();
    }

    @Override
    public Observable<PagedResponse<SocialSource>> getFollowings(@Path("user_id") String str, @Query("kind") String str2, @Query("page_id") String str3, @Query("size") int i, @QueryMap Map<String, String> map, @HeaderMap Map<String, String> map2) {
        return failedResponse();
    }

    @Override
    public Observable<PagedResponse<SocialSource>> getExternalFriends(@Path("user_id") String str, @Path("kind") String str2, @Query("page_id") String str3, @Query("size") int i, @QueryMap Map<String, String> map, @HeaderMap Map<String, String> map2) {
        return failedResponse();
    }

    @Override
    public Observable<PagedResponse<SocialSource>> getSuggestedUsers(@Path("user_id") String str, @Path("kind") String str2, @Query("page_id") String str3, @QueryMap Map<String, String> map, @HeaderMap Map<String, String> map2) {
        return failedResponse();
    }

    /**
     * Write calls fail too, rather than silently succeeding.
     */
    @Override
    public Observable<BaseResponse<Void>> ingestActivity(@Path("user_id") String str, @QueryMap Map<String, String> map, @HeaderMap Map<String, String> map2, @Body RecommendRequest recommendRequest) {
        return failedResponse();
    }

    @Override
    public Observable<BaseResponse<FollowCounts>> getFollowingsCount(@Path("user_id") String str, @QueryMap Map<String, String> map, @HeaderMap Map<String, String> map2) {
        return failedResponse();
    }

    /**
     * The follow and unfollow calls fail in the same way, so callers must handle errors for them.
     */
    @Override
    public Observable<BaseResponse<Void>> followUser(@Path("user_id") String str, @Path("target_user_id") String str2, @QueryMap Map<String, String> map, @HeaderMap Map<String, String> map2, @Body Object body) {
        return failedResponse();
    }

    @Override
    public Observable<BaseResponse<Void>> unfollowUser(@Path("user_id") String str, @Path("target_user_id") String str2, @QueryMap Map<String, String> map, @HeaderMap Map<String, String> map2) {
        return failedResponse();
    }

    @Override
    public Observable<BaseResponse<Void>> followAll(@Path("user_id") String str, @Path("kind") String str2, @QueryMap Map<String, String> map, @HeaderMap Map<String, String> map2, @Body Object body) {
        return failedResponse();
    }

    @Override
    public Observable<BaseResponse<SocialSource>> getUser(@Path("user_id") String str, @QueryMap Map<String, String> map, @HeaderMap Map<String, String> map2) {
        return failedResponse();
    }

    @Override
    public Observable<BaseResponse<UserPoint>> getPoints(@Path("user_id") String str, @QueryMap Map<String, String> map, @HeaderMap Map<String, String> map2) {
        return failedResponse();
    }

    @Override
    public Observable<ArticleResponse> getRecommendedPosts(@QueryMap Map<String, String> map, @HeaderMap Map<String, String> map2, @Query("user_id") String str, @Query("page_id") String str2, @Query("size") int i) {
        return failedResponse();
    }

    @Override
    public Observable<ArticleResponse> getUserPosts(@QueryMap Map<String, String> map, @Query("user_id") String str, @Query("page_id") String str2, @Query("size") int i, @Query("sort_by") String str3) {
        return failedResponse();
    }

    @Override
    public Observable<BaseResponse<RecommendStatus>> hasRecommended(@QueryMap Map<String, String> map, @HeaderMap Map<String, String> map2, @Query("user_id") String str, @Query("entry_id") String str2) {
        return failedResponse();
    }

    /**
     * Generic, so one helper fits every return type. It wraps a plain Throwable carrying
     * errorMessage, created fresh on each call.
     */
    private <T> Observable<T> failedResponse() {
        return Observable.error(new Throwable(this.errorMessage));
    }
}
