/*
 * Error mapper for a like request. It first sets the comment's liked flag to the value given at
 * construction, then rethrows the error as a FeedException coded from the HTTP status, as in
 * ErrorMapper.
 */
package unnamed;

import retrofit2.adapter.rxjava.HttpException;
import rx.functions.Func1;

final class FailureHandler implements Func1 {
	final CommentRepository repository;
	final Comment comment;
	final boolean liked;

	FailureHandler(CommentRepository repository, Comment c, boolean bLiked) {
		this.repository = repository;
		comment = c;
		liked = bLiked;
	}

	@Override
	public final Object call(Object object) {
		Throwable e = (Throwable) object;
		// Set before any throw, so the flag is updated on every failure path.
		comment.setLiked(liked);
		if (e instanceof HttpException) {
			HttpException h = (HttpException) e;
			if (h.code() == 403) {
				throw new FeedException(ErrorCode.UNAUTHORIZED, e);
			}
			if (h.code() == 409) {
				throw new FeedException(ErrorCode.DUPLICATED, e);
			}
		}
		throw new FeedException(ErrorCode.UNKNOWN, e);
	}
}
