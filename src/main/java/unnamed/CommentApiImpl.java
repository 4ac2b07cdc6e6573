/*
 * CommentApi whose every call fails. Each method ignores all of its arguments and returns an
 * Observable that, on subscription, signals onError with a Throwable carrying the message given to
 * the constructor. No request is built and nothing is emitted before the error, so the error path
 * of each caller runs for posting, loading, reporting, liking and counting alike. The string
 * passed in is the only information callers receive about the failure.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Message;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

class CommentApiImpl implements CommentApi {
    /**
     * This is the message of every error this instance produces; if it is null, each Throwable has
     * a null message.
     */
    private final String message;

    CommentApiImpl(String message) {
        this.message = message;
    }

    /**
     * Like every method here it emits no value; a subscriber that supplies only an onNext action
     * gets RxJava's OnErrorNotImplementedException, so callers need an error handler.
     */
    @Override
    public Observable<BaseResponse<Comment>> postComment(@QueryMap Map<String, String> queryParams, @Query("user_id") String userId, @Query("eid") String entryId, @Query("nid") String newsId, @HeaderMap Map<String, String> headers, @Body CommentBody commentBody) {
        return error();
    }

    @Override
    public Observable<BaseResponse<Comment>> postReply(@QueryMap Map<String, String> queryParams, @Query("user_id") String userId, @Query("eid") String entryId, @Query("nid") String newsId, @Query("parent_id") String parentId, @Query("root_id") String rootId, @Query("parent_user_id") String parentUserId, @HeaderMap Map<String, String> headers, @Body CommentBody commentBody) {
        return error();
    }

    /**
     * Both comment-list reads fail the same way whatever the num and reply_num values, e.g. 15 and
     * 3 or 0 and 0.
     */
    @Override
    public Observable<CommentListResponse> getHotComments(@QueryMap Map<String, String> queryParams, @Query("user_id") String userId, @Query("eid") String entryId, @Query("nid") String newsId, @Query("num") int num, @Query("reply_num") int replyNum, @HeaderMap Map<String, String> headers) {
        return error();
    }

    @Override
    public Observable<CommentListResponse> getLatestComments(@QueryMap Map<String, String> queryParams, @Query("user_id") String userId, @Query("eid") String entryId, @Query("nid") String newsId, @Query("start_id") String startId, @Query("num") int num, @Query("reply_num") int replyNum, @HeaderMap Map<String, String> headers) {
        return error();
    }

    @Override
    public Observable<CommentListResponse> getHotReplies(@QueryMap Map<String, String> queryParams, @Query("user_id") String userId, @Query("eid") String entryId, @Query("nid") String newsId, @Query("root_id") String rootId, @Query("start_id") String startId, @Query("num") int num, @HeaderMap Map<String, String> headers) {
        return error();
    }

    @Override
    public Observable<CommentListResponse> getLatestReplies(@QueryMap Map<String, String> queryParams, @Query("user_id") String userId, @Query("eid") String entryId, @Query("nid") String newsId, @Query("root_id") String rootId, @Query("start_id") String startId, @Query("num") int num, @HeaderMap Map<String, String> headers) {
        return error();
    }

    @Override
    public Observable<PagedResponse<Message>> getMessageList(@QueryMap Map<String, String> queryParams, @Query("user_id") String userId, @Query("num") int num, @Query("start_id") String startId, @Query("type") int type, @HeaderMap Map<String, String> headers) {
        return error();
    }

    @Override
    public Observable<BaseResponse<NewMessageState>> checkMessageExist(@QueryMap Map<String, String> queryParams, @Query("user_id") String userId, @HeaderMap Map<String, String> headers) {
        return error();
    }

    @Override
    public Observable<BaseResponse<Void>> reportComment(@QueryMap Map<String, String> queryParams, @Query("comment_user_id") String commentUserId, @Query("user_id") String userId, @Query("eid") String entryId, @Query("nid") String newsId, @Query("cid") String commentId, @Query("type") String type, @HeaderMap Map<String, String> headers, @Body Remarks remarks) {
        return error();
    }

    @Override
    public Observable<BaseResponse<Void>> likeComment(@QueryMap Map<String, String> queryParams, @Query("user_id") String userId, @Query("eid") String entryId, @Query("nid") String newsId, @Query("act") String action, @Query("cid") String commentId, @HeaderMap Map<String, String> headers, @Body CommentBody commentBody) {
        return error();
    }

    @Override
    public Observable<BaseResponse<List<CommentNum>>> getCommentNum(@QueryMap Map<String, String> queryParams, @Query("user_id") String userId, @HeaderMap Map<String, String> headers, @Body NewsRefList newsRefList) {
        return error();
    }

    /**
     * Being generic, this one helper fits every return type above. Each call makes a new
     * Throwable, while repeated subscriptions to one returned Observable all receive that same
     * instance.
     */
    private <T> Observable<T> error() {
        return Observable.error(new Throwable(this.message));
    }
}
