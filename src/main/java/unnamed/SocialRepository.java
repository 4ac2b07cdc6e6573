/*
 * Wraps the social API: each call adds the shared query parameters, and requests needing identity
 * add auth headers. Every request subscribes on the IO scheduler and delivers on the main thread,
 * so callers may touch views in their handlers. Follow and unfollow map the response to null, then
 * set the source's followed flag only after a success is emitted, which in turn notifies the
 * source's listeners. fetchSource turns an empty payload into an error.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.dashboard.newsfeed.social.SocialSource;

import java.util.HashMap;
import java.util.Map;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public final class SocialRepository {
    public SocialApi api;

    private final RequestParams userInfo;

    public SocialRepository(SocialApi api, RequestParams userInfo) {
        this.api = api;
        this.userInfo = userInfo;
    }

    public final Map<String, String> getCommonParams() {
        Map<String, String> params = new HashMap<>();
        // The five query keys sent with every request, filled from the stored request info.
        params.put("uid", userInfo.getUid());
        params.put("ac", userInfo.getAccessCode());
        params.put("country", userInfo.getCountry());
        params.put("lang", userInfo.getLanguage());
        params.put("product", userInfo.getProduct());
        return params;
    }

    public final Map<String, String> getAuthHeaders() {
        Map<String, String> params = new HashMap<>();
        String nfaId = NewsFeedStore.getNfaId();
        // The Authorization and User-Id headers are added only with a non-empty id, so a
        // signed-out request carries only the Device-Id header.
        if (!TextUtils.isEmpty(nfaId)) {
            params.put("Authorization", NewsFeedStore.getNfaHash());
            params.put("User-Id", nfaId);
        }
        params.put("Device-Id", userInfo.getUid());
        return params;
    }

    public Observable<ArticleResponse> fetchActivity(String uid, String kind, int limit, String mk) {
        return api.getUserPosts(getCommonParams(), uid, kind, limit, mk)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PagedResponse<SocialSource>> fetchSources(String kind, String mk) {
        // Suggestions by kind send no auth headers, unlike fetchAuthorizedSources.
        return api.getSuggestions(kind, getCommonParams(), mk)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PagedResponse<SocialSource>> fetchAuthorizedSources(String suggestedType, String mk) {
        return api.getSuggestedUsers(NewsFeedStore.getNfaId(),suggestedType, mk, getCommonParams(), getAuthHeaders())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Void> follow(SocialSource source) {
        // The flag is set after the request succeeds, so on error the source and its card stay as
        // they were.
        return followById(source.getId()).doOnNext(new FollowSourceAction(this, source));
    }

    public Observable<Void> followById(String id) {
        Object body = new Object();
        return api.followUser(NewsFeedStore.getNfaId(),id, getCommonParams(), getAuthHeaders(), body)
                .map(new DiscardResultFunc(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Void> unfollow(SocialSource source) {
        // Same order as follow: the flag is cleared only after a successful response.
        return unfollowById(source.getId()).doOnNext(new UnfollowSourceAction(this, source));
    }

    public Observable<Void> unfollowById(String id) {
        return api.unfollowUser(NewsFeedStore.getNfaId(), id, getCommonParams(), getAuthHeaders())
                .map(new ClearResultFunc(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Void> toggleFollow(SocialSource source) {
        // The choice follows the current flag: a followed source is unfollowed, any other is
        // followed.
        if (source.isFollowed()) {
            return unfollow(source);
        } else {
            return follow(source);
        }
    }

    public Observable<SocialSource> fetchSource(String id) {
        // The map runs before the scheduler switches, so a null payload reaches the caller's error
        // handler on the main thread.
        return api.getUser(id, getCommonParams(), getAuthHeaders())
                .map(new ExtractSourceFunc(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
