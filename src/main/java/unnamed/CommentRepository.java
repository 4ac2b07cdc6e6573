/*
 * Front end to CommentApi: it builds the shared query parameters and headers, sends comments and
 * replies, fetches latest comments and checks for new messages. Posts notify observers of the
 * start synchronously, then of success or failure on the main thread through PostSuccessAction,
 * PostErrorAction and their reply counterparts. A successful message check stores lastFetchTime
 * through FetchSuccessAction and informs commentListeners, so refreshIfStale skips the network for
 * two minutes afterwards.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class CommentRepository {
	/**
	 * These listeners receive the message state from checkMessageExist via FetchSuccessAction.
	 */
	public final ListenerList<MessageStatusListener> commentListeners;
	private static final String TAG = CommentRepository.class.getSimpleName();
	/**
	 * Two minutes, i.e. 120000 ms.
	 */
	private static final long CACHE_DURATION;

	static {
		CACHE_DURATION = TimeUnit.MINUTES.toMillis(2);
	}

	public CommentApi api;
	private final RequestParams deviceInfo;
	/**
	 * Notified of every post and reply: first started, then succeeded or failed.
	 */
	ListenerList<CommentObserver> observers;
	/**
	 * Elapsed-realtime milliseconds of the last successful message check; 0 means no check has
	 * succeeded yet.
	 */
	long lastFetchTime;

	{
		commentListeners = new ListenerList<>();
		observers = new ListenerList<>();
		// Set here although the field is declared below; that declaration has no initializer, so
		// this value is not overwritten.
		errorHandler = new DeviceErrorLogger(this);
	}

	private Action1<Throwable> errorHandler;

	public CommentRepository(RequestParams deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public final void removeObserver(CommentObserver observer) {
		observers.remove(observer);
	}

	public final void addObserver(CommentObserver observer) {
		observers.add(observer);
	}

	public final CommentPost sendComment(final Article article, final String commentText) {
		// Observers hear of the post before the request is sent. The same CommentPost is handed to
		// the success or error action and is returned to the caller before any response arrives.
		final CommentPost cr = new CommentPost(commentText);
		for (final CommentObserver observer : observers) {
			observer.onPostStarted(cr);
		}
		CommentBody body = new CommentBody(article, commentText);
		mapResponse(api.postComment(getBaseParams(),
				NewsFeedStore.getNfaId(),
				article.getNewsEntryId(),
				article.getNewsId(),
				getHeaders(), body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), commentText, article, null)
				.onErrorResumeNext(new PostErrorMapper(this))
				.subscribe(new PostSuccessAction(this, cr), new PostErrorAction(this, cr));
		return cr;
	}

	public final CommentPost sendReply(Article article, Comment c, String replyComment) {
		final CommentPost cr = new CommentPost(replyComment, c);
		for (final CommentObserver observer : observers) {
			observer.onPostStarted(cr);
		}
		// A parent with no user sends parent_user_id as null.
		String parentUserId = c.getUser() == null ? null : c.getUser().getId();
		// A top-level comment has no root id, so it becomes the root itself. E.g. replying to
		// comment "a" with an empty root gives root_id "a", and replying to a reply under "a"
		// keeps "a".
		String rootId = TextUtils.isEmpty(c.getRootId()) ? c.getId() : c.getRootId();
		CommentBody replyBody = new CommentBody(article, replyComment);
		mapResponse(api.postReply(getBaseParams(),
				NewsFeedStore.getNfaId(),
				article.getNewsEntryId(),
				article.getNewsId(),
				c.getId(),
				rootId,
				parentUserId, getHeaders(), replyBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), replyComment, article, c)
				.onErrorResumeNext(new ReplyErrorHandler(this))
				.subscribe(new ReplySuccessAction(this, cr), new ItemListenerNotifier(this, cr));
		return cr;
	}

	private Observable<Comment> mapResponse(Observable<BaseResponse<Comment>> source, String commentText, Article article, Comment parent) {
		// parent is null for top-level posts; the mapper receives the article and text to build
		// the resulting Comment.
		return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new CommentResponseMapper(this, article, parent, commentText));
	}

	/**
	 * A null startId requests the first page.
	 */
	public final Observable<CommentListResponse> fetchComments(Article article, String startId, int count, int replyCount) {
		return api.getLatestComments(getBaseParams(),
				NewsFeedStore.getNfaId(),
				article.getNewsEntryId(),
				article.getNewsId(),
				startId, count, replyCount, getHeaders()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}

	public final void refreshIfStale() {
		// asks again only once the last successful check is older than CACHE_DURATION
		long cache = lastFetchTime != 0 && (lastFetchTime + CACHE_DURATION >= SystemClock.elapsedRealtime()) ? 0 : 1;
		// E.g. with the last check at 10000 ms, a call at 100000 ms sees 130000 >= 100000 and
		// sends nothing; at 140000 ms the window is over and a check is sent. Failed checks go to
		// NoOpAction and leave lastFetchTime unchanged, so the next call asks again.
		if (cache != 0) {
			api.checkMessageExist(getBaseParams(), NewsFeedStore.getNfaId(), getHeaders()).subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread()).subscribe(new FetchSuccessAction(this), new NoOpAction(this));
		}
	}

	public static String getUserId() {
		return NewsFeedStore.getNfaId();
	}

	public final Map<String, String> getBaseParams() {
		// A new map is built on each call, so callers may add to it.
		Map<String, String> baseParams = new HashMap<String, String>(5);
		baseParams.put("uid", deviceInfo.getUid());
		baseParams.put("ac", deviceInfo.getAccessCode());
		baseParams.put("country", deviceInfo.getCountry());
		baseParams.put("lang", deviceInfo.getLanguage());
		baseParams.put("product", deviceInfo.getProduct());
		return baseParams;
	}

	public final Map<String, String> getHeaders() {
		Map<String, String> headers = new HashMap<String, String>();
		// Authorization and User-Id are sent only when the user id is non-empty; Device-Id is
		// always sent.
		if (!TextUtils.isEmpty(NewsFeedStore.getNfaId())) {
			headers.put("Authorization", NewsFeedStore.getNfaHash());
			headers.put("User-Id", NewsFeedStore.getNfaId());
		}
		headers.put("Device-Id", deviceInfo.getUid());
		return headers;
	}

	static boolean isSuccess(BaseResponse response) {
		// Returns false for a null response or a missing open type, as well as for an explicit
		// failure.
		return response != null && response.getOpenType() != null && response.getOpenType().isSuccess();
	}

	/** Logs a failed reply request. */
	static void logReplyError(Throwable error) {
		Log.w(TAG, "Reply request failed", error);
	}

	static UserInfo buildUserInfo() {
		UserInfo user = new UserInfo();
		// Without an active provider, the returned UserInfo stays empty.
		AuthProvider provider = AppServices.getAccountManager().getActiveProvider();
		if (provider != null) {
			user.setId(String.valueOf(provider.providerId));
			user.setName(provider.getAccountName());
			user.setPortrait(provider.getProfileUri());
		}
		return user;
	}
}
