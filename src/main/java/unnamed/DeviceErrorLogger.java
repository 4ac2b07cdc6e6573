/*
 * Error callback built for CommentRepository. It expects a Throwable and looks at the HTTP status
 * code only when the error is an HttpException.
 */
package unnamed;

import retrofit2.adapter.rxjava.HttpException;
import rx.functions.Action1;

final class DeviceErrorLogger implements Action1 {
	final CommentRepository repository;

	DeviceErrorLogger(CommentRepository repository) {
		this.repository = repository;
	}

	@Override
	public final void call(Object object) {
		Throwable e = (Throwable) object;
		if (e instanceof HttpException) {
			HttpException h = (HttpException) e;
			h.code();
		}
	}
}
