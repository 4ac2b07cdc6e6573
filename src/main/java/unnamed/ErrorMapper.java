package unnamed;

import retrofit2.adapter.rxjava.HttpException;
import rx.functions.Func1;

/**
 * Always throws. 403 becomes UNAUTHORIZED, 409 DUPLICATED, and any other error, HTTP or not,
 * UNKNOWN.
 */
public final class ErrorMapper implements Func1 {
	final CommentRepository repository;

	public ErrorMapper(CommentRepository repository) {
		this.repository = repository;
	}

	@Override
	public final Object call(Object t) {
		Throwable t0 = (Throwable) t;
		if (t0 instanceof HttpException) {
			HttpException e = (HttpException) t0;
			if (e.code() == 403) {
				throw new FeedException(ErrorCode.UNAUTHORIZED, t0);
			}
			if (e.code() == 409) {
				throw new FeedException(ErrorCode.DUPLICATED, t0);
			}
		}
		throw new FeedException(ErrorCode.UNKNOWN, t0);
	}
}
