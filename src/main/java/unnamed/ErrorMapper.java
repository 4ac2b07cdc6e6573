/*
 * Error-mapping function that never returns. It rethrows any failure as a FeedException, coded
 * UNAUTHORIZED for HTTP 403, DUPLICATED for 409 and UNKNOWN for every other status or non-HTTP
 * error, keeping the original error as the cause.
 */
package unnamed;

import retrofit2.adapter.rxjava.HttpException;
import rx.functions.Func1;

public final class ErrorMapper implements Func1 {
	final CommentRepository repository;

	public ErrorMapper(CommentRepository repository) {
		this.repository = repository;
	}

	@Override
	public final Object call(Object error) {
		Throwable throwable = (Throwable) error;
		if (throwable instanceof HttpException) {
			HttpException e = (HttpException) throwable;
			if (e.code() == 403) {
				throw new FeedException(ErrorCode.UNAUTHORIZED, throwable);
			}
			if (e.code() == 409) {
				throw new FeedException(ErrorCode.DUPLICATED, throwable);
			}
		}
		throw new FeedException(ErrorCode.UNKNOWN, throwable);
	}
}
