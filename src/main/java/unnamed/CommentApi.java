/*
 * Declares the Retrofit endpoints of the comment service; each returns an RxJava Observable that
 * makes the HTTP call when subscribed. Every method takes the shared query map from
 * CommentRepository.getBaseParams, the header map from getHeaders and the user id, plus its own
 * parameters. Comments are listed as latest, hot or replies under a root comment, paged by
 * start_id and num. Posting, liking, reporting, counting and message checks return a BaseResponse
 * whose success flag callers test before using its data.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Message;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

public interface CommentApi {
	/**
	 * Replies in the thread given by root_id, from the hot_replies path; start_id and num page
	 * through them.
	 */
	@GET("v1/comment/hot_replies")
	Observable<CommentListResponse> getHotReplies(@QueryMap Map<String, String> baseParams,
	                                       @Query("user_id") String id,
	                                       @Query("eid") String entryId,
	                                       @Query("nid") String newsId,
	                                       @Query("root_id") String rootId,
	                                       @Query("start_id") String startId,
	                                       @Query("num") int size,
	                                       @HeaderMap Map<String, String> headers);

	/**
	 * Newest top-level comments. A null start_id asks for the first page, num is the page size,
	 * and reply_num is how many replies to embed per comment, e.g. 15 and 3 from
	 * CommentFragment.loadComments.
	 */
	@GET("v1/comment/latest")
	Observable<CommentListResponse> getLatestComments(@QueryMap Map<String, String> baseParams,
	                                           @Query("user_id") String id,
	                                           @Query("eid") String entryId,
	                                           @Query("nid") String newsId,
	                                           @Query("start_id") String startId,
	                                           @Query("num") int num,
	                                           @Query("reply_num") int replyNum,
	                                           @HeaderMap Map<String, String> headers);

	/**
	 * Newest replies in the thread of root_id, paged by start_id and num.
	 */
	@GET("v1/comment/latest_replies")
	Observable<CommentListResponse> getLatestReplies(@QueryMap Map<String, String> baseParams,
	                                          @Query("user_id") String id,
	                                          @Query("eid") String entryId,
	                                          @Query("nid") String newsId,
	                                          @Query("root_id") String rootId,
	                                          @Query("start_id") String startId,
	                                          @Query("num") int num,
	                                          @HeaderMap Map<String, String> headers);

	/**
	 * Takes no start_id, so only one page of num comments is fetched; CommentFragment asks for 15
	 * with 1 reply each.
	 */
	@GET("v1/comment/hot")
	Observable<CommentListResponse> getHotComments(@QueryMap Map<String, String> baseParams,
	                                        @Query("user_id") String id,
	                                        @Query("eid") String entryId,
	                                        @Query("nid") String newsId,
	                                        @Query("num") int num,
	                                        @Query("reply_num") int replyNum,
	                                        @HeaderMap Map<String, String> headers);

	/**
	 * Uses the same path as postReply; without parent and root ids it is sent as a top-level
	 * comment.
	 */
	@POST("v1/comment/post")
	Observable<BaseResponse<Comment>> postComment(@QueryMap Map<String, String> baseParams,
	                                       @Query("user_id") String id,
	                                       @Query("eid") String entryId,
	                                       @Query("nid") String newsId,
	                                       @HeaderMap Map<String, String> headers,
	                                       @Body CommentBody commentBody);

	/**
	 * parent_id is the comment being answered and root_id the top of its thread. parent_user_id
	 * may be null when the parent has no user.
	 */
	@POST("v1/comment/post")
	Observable<BaseResponse<Comment>> postReply(@QueryMap Map<String, String> baseParams,
	                                     @Query("user_id") String id,
	                                     @Query("eid") String entryId,
	                                     @Query("nid") String newsId,
	                                     @Query("parent_id") String parentId,
	                                     @Query("root_id") String rootId,
	                                     @Query("parent_user_id") String parentUserId,
	                                     @HeaderMap Map<String, String> headers,
	                                     @Body CommentBody replyBody);

	/**
	 * act is passed as given and cid names the target comment. The data type is Void, so only the
	 * response's success flag carries meaning.
	 */
	@POST("v1/comment/like")
	Observable<BaseResponse<Void>> likeComment(@QueryMap Map<String, String> baseParams,
	                                    @Query("user_id") String id,
	                                    @Query("eid") String entryId,
	                                    @Query("nid") String newsId,
	                                    @Query("act") String act,
	                                    @Query("cid") String commentId,
	                                    @HeaderMap Map<String, String> headers,
	                                    @Body CommentBody body);

	/**
	 * Counts for several news items are requested in one call, with the items listed in the
	 * NewsRefList body.
	 */
	@POST("v1/comment/num")
	Observable<BaseResponse<List<CommentNum>>> getCommentNum(@QueryMap Map<String, String> baseParams,
	                                                  @Query("user_id") String id,
	                                                  @HeaderMap Map<String, String> headers,
	                                                  @Body NewsRefList body);

	/**
	 * Messages are paged by start_id and num and selected by the integer type.
	 */
	@GET("v1/message/list")
	Observable<PagedResponse<Message>> getMessageList(@QueryMap Map<String, String> baseParams,
	                                           @Query("user_id") String id,
	                                           @Query("num") int num,
	                                           @Query("start_id") String startId,
	                                           @Query("type") int type,
	                                           @HeaderMap Map<String, String> headers);

	/**
	 * Result goes to MessageStatusListener through FetchSuccessAction.
	 */
	@GET("v1/message/exist")
	Observable<BaseResponse<NewMessageState>> checkMessageExist(@QueryMap Map<String, String> baseParams,
	                                                     @Query("user_id") String id,
	                                                     @HeaderMap Map<String, String> headers);

	/**
	 * comment_user_id is sent from targetic alongside the reporter's user_id and the comment's
	 * cid. type is passed through as a string, and the Remarks object is the request body.
	 */
	@POST("v1/comment/report")
	Observable<BaseResponse<Void>> reportComment(@QueryMap Map<String, String> baseParams,
	                                      @Query("comment_user_id") String targetic,
	                                      @Query("user_id") String id,
	                                      @Query("eid") String entryId,
	                                      @Query("nid") String newsId,
	                                      @Query("cid") String commentId,
	                                      @Query("type") String type,
	                                      @HeaderMap Map<String, String> headers, @Body Remarks remarks);

}
