/*
 * Used with onErrorResumeNext in sendComment, and it always throws. HTTP 403 becomes an
 * UNAUTHORIZED FeedException, 409 becomes DUPLICATED, and anything else becomes UNKNOWN.
 */
package unnamed;

import retrofit2.adapter.rxjava.HttpException;
import rx.functions.Func1;

final class PostErrorMapper implements Func1 {
	final CommentRepository repository;

	PostErrorMapper(CommentRepository repository) {
		this.repository = repository;
	}

	@Override
	public final Object call(Object object) {
		Throwable e = (Throwable) object;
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
