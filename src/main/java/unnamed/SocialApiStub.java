/*
 * Implements every SocialApi method by returning an Observable that emits no items and fails on
 * subscription with a Throwable carrying the constructor's message. Callers subscribe as they
 * would to the real API and get the failure in their error callback. No network call is made and
 * no argument is read, so null arguments change nothing.
 */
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
     * Reused by every call; each failedResponse wraps it in a new Throwable.
     */
    private final String errorMessage;

    /**
     * Package-private, so only classes in this package, such as NotInitializedApi and
     * ServiceDownApi, can subclass it with a message.
     */
    SocialApiStub(String error) {
        this.errorMessage = error;
    }

    /**
     * The repeated Retrofit annotations have no effect here, since Retrofit reads them only from
     * the interface it proxies.
     */
    @Override
    public Observable<ArticleResponse> getTimeline(@QueryMap Map<String, String> queryParams, @HeaderMap Map<String, String> headers, @Query("user_id") String userId, @Query("page_id") String pageId, @Query("size") int size, @Query("sort") boolean sort, @Query("filter") String filter) {
        return failedResponse();
    }

    /**
     * Fails even when kind or page_id is null.
     */
    @Override
    public Observable<PagedResponse<SocialSource>> getSuggestions(@Path("kind") String kind, @QueryMap Map<String, String> queryParams, @Query("page_id") String pageId) {
        return failedResponse();
    }

    /**
     * Callers paging through followings get the error on the first page.
     */
    @Override
    public Observable<PagedResponse<SocialSource>> getFollowings(@Path("user_id") String userId, @Query("kind") String kind, @Query("page_id") String pageId, @Query("size") int size, @QueryMap Map<String, String> queryParams, @HeaderMap Map<String, String> headers) {
        return failedResponse();
    }

    /**
     * No external friends are ever returned, not even an empty page.
     */
    @Override
    public Observable<PagedResponse<SocialSource>> getExternalFriends(@Path("user_id") String userId, @Path("kind") String kind, @Query("page_id") String pageId, @Query("size") int size, @QueryMap Map<String, String> queryParams, @HeaderMap Map<String, String> headers) {
        return failedResponse();
    }

    /**
     * Fails like getSuggestions, whatever the user id or kind.
     */
    @Override
    public Observable<PagedResponse<SocialSource>> getSuggestedUsers(@Path("user_id") String userId, @Path("kind") String kind, @Query("page_id") String pageId, @QueryMap Map<String, String> queryParams, @HeaderMap Map<String, String> headers) {
        return failedResponse();
    }

    /**
     * The RecommendRequest body is never serialized, so its content makes no difference.
     */
    @Override
    public Observable<BaseResponse<Void>> ingestActivity(@Path("user_id") String userId, @QueryMap Map<String, String> queryParams, @HeaderMap Map<String, String> headers, @Body RecommendRequest recommendRequest) {
        return failedResponse();
    }

    /**
     * Callers get the error, never an empty FollowCounts.
     */
    @Override
    public Observable<BaseResponse<FollowCounts>> getFollowingsCount(@Path("user_id") String userId, @QueryMap Map<String, String> queryParams, @HeaderMap Map<String, String> headers) {
        return failedResponse();
    }

    /**
     * No follow is recorded; the subscriber's error handler is the only outcome.
     */
    @Override
    public Observable<BaseResponse<Void>> followUser(@Path("user_id") String userId, @Path("target_user_id") String targetUserId, @QueryMap Map<String, String> queryParams, @HeaderMap Map<String, String> headers, @Body Object body) {
        return failedResponse();
    }

    /**
     * Unfollow fails in the same way as follow.
     */
    @Override
    public Observable<BaseResponse<Void>> unfollowUser(@Path("user_id") String userId, @Path("target_user_id") String targetUserId, @QueryMap Map<String, String> queryParams, @HeaderMap Map<String, String> headers) {
        return failedResponse();
    }

    /**
     * No suggestions are followed.
     */
    @Override
    public Observable<BaseResponse<Void>> followAll(@Path("user_id") String userId, @Path("kind") String kind, @QueryMap Map<String, String> queryParams, @HeaderMap Map<String, String> headers, @Body Object body) {
        return failedResponse();
    }

    /**
     * No user object is emitted before the error.
     */
    @Override
    public Observable<BaseResponse<SocialSource>> getUser(@Path("user_id") String userId, @QueryMap Map<String, String> queryParams, @HeaderMap Map<String, String> headers) {
        return failedResponse();
    }

    /**
     * Points are never emitted.
     */
    @Override
    public Observable<BaseResponse<UserPoint>> getPoints(@Path("user_id") String userId, @QueryMap Map<String, String> queryParams, @HeaderMap Map<String, String> headers) {
        return failedResponse();
    }

    /**
     * Fails whatever the page or size.
     */
    @Override
    public Observable<ArticleResponse> getRecommendedPosts(@QueryMap Map<String, String> queryParams, @HeaderMap Map<String, String> headers, @Query("user_id") String userId, @Query("page_id") String pageId, @Query("size") int size) {
        return failedResponse();
    }

    /**
     * Fails whatever the sort_by value.
     */
    @Override
    public Observable<ArticleResponse> getUserPosts(@QueryMap Map<String, String> queryParams, @Query("user_id") String userId, @Query("page_id") String pageId, @Query("size") int size, @Query("sort_by") String sortBy) {
        return failedResponse();
    }

    /**
     * Returns no recommend status, only the error.
     */
    @Override
    public Observable<BaseResponse<RecommendStatus>> hasRecommended(@QueryMap Map<String, String> queryParams, @HeaderMap Map<String, String> headers, @Query("user_id") String userId, @Query("entry_id") String entryId) {
        return failedResponse();
    }

    /**
     * Generic so one helper fits every return type; Observable.error signals the error to each
     * subscriber and emits no items.
     */
    private <T> Observable<T> failedResponse() {
        // A plain Throwable, so checks for IOException or HTTP errors do not match it.
        return Observable.error(new Throwable(this.errorMessage));
    }
}
